/*
 * Assembles the common Gson from a GsonBuilder and an ActiveOrderEntityDeserializer, through
 * NetworkModule.commonGson. By type it sits downstream of NetworkModule_GsonBuilderFactory and the
 * deserializer factory, and the deserializer factory in turn needs a Gson of its own.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.api.serializers.ActiveOrderEntityDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_CommonGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Supplies the deserializer that commonGson receives alongside the builder.
   */
  private final Provider<ActiveOrderEntityDeserializer> activeOrderEntityDeserializerProvider;

  public NetworkModule_CommonGsonFactory(NetworkModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<ActiveOrderEntityDeserializer> activeOrderEntityDeserializerProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.activeOrderEntityDeserializerProvider = activeOrderEntityDeserializerProvider;
  }

  @Override
  public Gson get() {
    // Java evaluates arguments left to right, so on every call the builder is obtained before the
    // deserializer, and only then does the module method run with both.
    return commonGson(module, gsonBuilderProvider.get(), activeOrderEntityDeserializerProvider.get());
  }

  public static NetworkModule_CommonGsonFactory create(NetworkModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<ActiveOrderEntityDeserializer> activeOrderEntityDeserializerProvider) {
    return new NetworkModule_CommonGsonFactory(module, gsonBuilderProvider, activeOrderEntityDeserializerProvider);
  }

  /**
   * Static form taking both dependencies already resolved. A null Gson from the module throws
   * NullPointerException.
   */
  public static Gson commonGson(NetworkModule instance, GsonBuilder gsonBuilder,
      ActiveOrderEntityDeserializer activeOrderEntityDeserializer) {
    return Preconditions.checkNotNullFromProvides(instance.commonGson(gsonBuilder, activeOrderEntityDeserializer));
  }
}
