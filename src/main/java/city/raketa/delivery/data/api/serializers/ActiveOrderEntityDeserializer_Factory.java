/*
 * Supplies ActiveOrderEntityDeserializer instances, each built around a Gson obtained from a
 * provider. get reads the provider once per call and hands the result to newInstance.
 */
package city.raketa.delivery.data.api.serializers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrderEntityDeserializer_Factory implements Factory<ActiveOrderEntityDeserializer> {
  private final Provider<Gson> gsonProvider;

  public ActiveOrderEntityDeserializer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ActiveOrderEntityDeserializer get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * Stores the provider without calling it, so the Gson is only looked up when an instance is
   * requested.
   */
  public static ActiveOrderEntityDeserializer_Factory create(Provider<Gson> gsonProvider) {
    return new ActiveOrderEntityDeserializer_Factory(gsonProvider);
  }

  public static ActiveOrderEntityDeserializer newInstance(Gson gson) {
    return new ActiveOrderEntityDeserializer(gson);
  }
}
