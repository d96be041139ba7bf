/*
 * Produces a Gson by passing a GsonBuilder from gsonBuilderProvider to
 * NetworkModule.activeOrderEntityGson. Its output type matches the input that
 * NetworkModule_ActiveOrderEntityDeserializerFactory requests.
 */
package city.raketa.delivery.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ActiveOrderEntityGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  public NetworkModule_ActiveOrderEntityGsonFactory(NetworkModule module,
      Provider<GsonBuilder> gsonBuilderProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    // A builder is requested from the provider each time, before the module method runs.
    return activeOrderEntityGson(module, gsonBuilderProvider.get());
  }

  public static NetworkModule_ActiveOrderEntityGsonFactory create(NetworkModule module,
      Provider<GsonBuilder> gsonBuilderProvider) {
    return new NetworkModule_ActiveOrderEntityGsonFactory(module, gsonBuilderProvider);
  }

  /**
   * Static entry point taking an already resolved builder. A null Gson from the module fails here
   * with NullPointerException.
   */
  public static Gson activeOrderEntityGson(NetworkModule instance, GsonBuilder gsonBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.activeOrderEntityGson(gsonBuilder));
  }
}
