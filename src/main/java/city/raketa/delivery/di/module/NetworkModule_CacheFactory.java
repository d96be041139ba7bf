/*
 * Produces the okhttp3 Cache by passing the Application from applicationProvider to
 * NetworkModule.cache. That Cache is the type NetworkModule_OkHttpClientFactory takes as its first
 * input.
 */
package city.raketa.delivery.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is looked up from its provider on each call, and the module builds the Cache
    // from it.
    return cache(module, applicationProvider.get());
  }

  public static NetworkModule_CacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_CacheFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the Application. A null Cache from the module throws
   * NullPointerException instead of being returned.
   */
  public static Cache cache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.cache(application));
  }
}
