/*
 * Supplies OrdersDataRepository objects for Dagger. It keeps one provider per constructor
 * argument, and on each get() it pulls an Api and an OrdersMapper from them and passes both to the
 * constructor, so every call yields a new repository.
 */
package city.raketa.delivery.data.orders;

import city.raketa.delivery.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersDataRepository_Factory implements Factory<OrdersDataRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<OrdersMapper> ordersMapperProvider;

  public OrdersDataRepository_Factory(Provider<Api> apiProvider,
      Provider<OrdersMapper> ordersMapperProvider) {
    this.apiProvider = apiProvider;
    this.ordersMapperProvider = ordersMapperProvider;
  }

  @Override
  public OrdersDataRepository get() {
    // Providers are read here rather than in the constructor, so both dependencies are resolved
    // only when a repository is requested.
    return newInstance(apiProvider.get(), ordersMapperProvider.get());
  }

  public static OrdersDataRepository_Factory create(Provider<Api> apiProvider,
      Provider<OrdersMapper> ordersMapperProvider) {
    return new OrdersDataRepository_Factory(apiProvider, ordersMapperProvider);
  }

  public static OrdersDataRepository newInstance(Api api, OrdersMapper ordersMapper) {
    return new OrdersDataRepository(api, ordersMapper);
  }
}
