/*
 * Supplies a GsonBuilder straight from NetworkModule.gsonBuilder(), with no dependencies of its
 * own. GsonBuilder is the input type of both Gson factories in this package.
 */
package city.raketa.delivery.di.module;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GsonBuilderFactory implements Factory<GsonBuilder> {
  private final NetworkModule module;

  public NetworkModule_GsonBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return gsonBuilder(module);
  }

  public static NetworkModule_GsonBuilderFactory create(NetworkModule module) {
    return new NetworkModule_GsonBuilderFactory(module);
  }

  /**
   * A null builder from the module throws NullPointerException rather than being passed on.
   */
  public static GsonBuilder gsonBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gsonBuilder());
  }
}
