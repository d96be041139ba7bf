/*
 * Builds the OkHttpClient by passing a Cache and an AuthorizationInterceptor to
 * NetworkModule.okHttpClient. The client it yields is the type NetworkModule_RetrofitFactory
 * requests.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.api.interceptors.AuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Source of the Cache, whose type matches what NetworkModule_CacheFactory produces.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Source of the interceptor handed to the module when it builds the client.
   */
  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get(), the Cache first and then the interceptor,
    // following Java's left-to-right argument order.
    return okHttpClient(module, cacheProvider.get(), authorizationInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(module, cacheProvider, authorizationInterceptorProvider);
  }

  /**
   * Static form for callers holding both values already. A null client from the module throws
   * NullPointerException.
   */
  public static OkHttpClient okHttpClient(NetworkModule instance, Cache cache,
      AuthorizationInterceptor authorizationInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(cache, authorizationInterceptor));
  }
}
