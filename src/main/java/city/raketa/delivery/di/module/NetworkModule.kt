/*
 * Builds the HTTP stack from the bottom up: a disk cache, an OkHttpClient with interceptors, two
 * Gson instances from one shared builder, and a Retrofit on the build-time base URL that produces
 * the Api proxy. "CommonGson" decodes Retrofit bodies and routes ActiveOrderEntity through
 * ActiveOrderEntityDeserializer. The deserializer itself receives the plain
 * "ActiveOrderEntityGson". Every provider is @Singleton, so the whole chain is created once per
 * component.
 */
package city.raketa.delivery.di.module

import android.app.Application

import city.raketa.delivery.BuildConfig
import city.raketa.delivery.data.api.Api
import city.raketa.delivery.data.api.interceptors.AuthorizationInterceptor
import city.raketa.delivery.data.api.serializers.ActiveOrderEntityDeserializer
import city.raketa.delivery.data.orders.entities.ActiveOrderEntity

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ApplicationModule::class])
class NetworkModule {

    @Provides
    @Singleton
    fun cache(application: Application): Cache {
        // The cache size of 52_428_800 bytes equals 50 × 1024 × 1024, a 50 MiB cap in the app's
        // cache directory.
        return Cache(application.cacheDir, 52_428_800L)
    }

    @Provides
    @Singleton
    fun gsonBuilder(): GsonBuilder =
        GsonBuilder()
            .serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")


    @Provides
    @Named("ActiveOrderEntityGson")
    @Singleton
    fun activeOrderEntityGson(gsonBuilder: GsonBuilder): Gson {
        // create() snapshots the builder as it is at this moment. Dagger builds this Gson before
        // commonGson registers its adapter, because commonGson depends on it through the
        // deserializer.
        return gsonBuilder
            .create()
    }

    @Provides
    @Singleton
    fun activeOrderEntityDeserializer(@Named("ActiveOrderEntityGson") activeOrderEntityGson: Gson): ActiveOrderEntityDeserializer {
        return ActiveOrderEntityDeserializer(activeOrderEntityGson)
    }

    @Provides
    @Named("CommonGson")
    @Singleton
    fun commonGson(
        gsonBuilder: GsonBuilder,
        activeOrderEntityDeserializer: ActiveOrderEntityDeserializer
    ): Gson {
        // This call mutates the shared builder, so any Gson created from it afterwards also
        // carries the deserializer.
        return gsonBuilder
            .registerTypeAdapter(ActiveOrderEntity::class.java, activeOrderEntityDeserializer)
            .create()
    }

    @Provides
    @Singleton
    fun okHttpClient(
        cache: Cache,
        authorizationInterceptor: AuthorizationInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added: authorization runs first, then
        // the logger, which logs nothing at Level.NONE.
        return OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .cache(cache)
            .build()
    }

    @Provides
    @Singleton
    fun retrofit(
        @Named("CommonGson") gson: Gson,
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    @Provides
    @Singleton
    fun api(retrofit: Retrofit): Api = retrofit.create(Api::class.java)
}
