/*
 * Yields the Api by giving NetworkModule.api the Retrofit from retrofitProvider. It is the last
 * step of the chain that runs from Cache and OkHttpClient through Retrofit.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ApiFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Every Api request asks retrofitProvider for a Retrofit first, so the module method always
    // receives a current value from that provider.
    return api(module, retrofitProvider.get());
  }

  public static NetworkModule_ApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ApiFactory(module, retrofitProvider);
  }

  /**
   * Static form taking a ready Retrofit. A null Api from the module throws NullPointerException.
   */
  public static Api api(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.api(retrofit));
  }
}
