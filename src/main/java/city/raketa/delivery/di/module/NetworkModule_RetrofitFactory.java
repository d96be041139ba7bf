/*
 * Creates Retrofit by passing a Gson and an OkHttpClient to NetworkModule.retrofit. The Retrofit
 * it returns is the input NetworkModule_ApiFactory needs to build the Api.
 */
package city.raketa.delivery.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches the Gson and then the OkHttpClient from their providers, in that order,
    // before the module combines them.
    return retrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_RetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * Static form taking both values already resolved. A null Retrofit from the module throws
   * NullPointerException.
   */
  public static Retrofit retrofit(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(gson, okHttpClient));
  }
}
