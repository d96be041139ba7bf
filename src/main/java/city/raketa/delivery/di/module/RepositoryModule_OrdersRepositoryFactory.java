/*
 * Exposes an OrdersDataRepository as the domain OrdersRepository through
 * RepositoryModule.ordersRepository. The factory keeps the module and one provider. Each get()
 * resolves the provider and passes the instance through the static ordersRepository helper, which
 * rejects a null return.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.orders.OrdersDataRepository;
import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_OrdersRepositoryFactory implements Factory<OrdersRepository> {
  private final RepositoryModule module;

  private final Provider<OrdersDataRepository> repositoryProvider;

  public RepositoryModule_OrdersRepositoryFactory(RepositoryModule module,
      Provider<OrdersDataRepository> repositoryProvider) {
    // The constructor only stores references; a null provider fails later, in get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrdersRepository get() {
    // The provider is resolved on every call, and nothing is cached here, so any sharing of
    // instances comes from the provider's own scope.
    return ordersRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_OrdersRepositoryFactory create(RepositoryModule module,
      Provider<OrdersDataRepository> repositoryProvider) {
    return new RepositoryModule_OrdersRepositoryFactory(module, repositoryProvider);
  }

  public static OrdersRepository ordersRepository(RepositoryModule module,
      OrdersDataRepository repository) {
    // checkNotNull passes a non-null repository through unchanged and throws a
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(module.ordersRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
