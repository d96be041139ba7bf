/*
 * Builds the ActiveOrderEntityDeserializer by handing NetworkModule a Gson taken from
 * activeOrderEntityGsonProvider. By type, that Gson is what
 * NetworkModule_ActiveOrderEntityGsonFactory produces, and the deserializer is the input
 * NetworkModule_CommonGsonFactory consumes.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.api.serializers.ActiveOrderEntityDeserializer;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ActiveOrderEntityDeserializerFactory implements Factory<ActiveOrderEntityDeserializer> {
  private final NetworkModule module;

  private final Provider<Gson> activeOrderEntityGsonProvider;

  public NetworkModule_ActiveOrderEntityDeserializerFactory(NetworkModule module,
      Provider<Gson> activeOrderEntityGsonProvider) {
    this.module = module;
    this.activeOrderEntityGsonProvider = activeOrderEntityGsonProvider;
  }

  @Override
  public ActiveOrderEntityDeserializer get() {
    // The Gson provider is queried on every get(), so the deserializer is built from whatever Gson
    // that provider returns at that moment, not from one fixed at construction.
    return activeOrderEntityDeserializer(module, activeOrderEntityGsonProvider.get());
  }

  public static NetworkModule_ActiveOrderEntityDeserializerFactory create(
      NetworkModule module, Provider<Gson> activeOrderEntityGsonProvider) {
    return new NetworkModule_ActiveOrderEntityDeserializerFactory(module, activeOrderEntityGsonProvider);
  }

  /**
   * Lets a caller that already holds a resolved Gson build the deserializer directly. A null from
   * the module method throws NullPointerException.
   */
  public static ActiveOrderEntityDeserializer activeOrderEntityDeserializer(
      NetworkModule instance, Gson activeOrderEntityGson) {
    return Preconditions.checkNotNullFromProvides(instance.activeOrderEntityDeserializer(activeOrderEntityGson));
  }
}
