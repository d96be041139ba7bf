/*
 * Supplies GetActiveOrdersUseCase instances built from an executor Scheduler, a UI Scheduler and
 * an OrdersRepository. get() asks each provider for a value and passes the three to newInstance.
 * create mirrors the constructor for static use.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetActiveOrdersUseCase_Factory implements Factory<GetActiveOrdersUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Named ordersRepositoryProvider here, but its value is passed as the repository argument of
   * newInstance and of the use case constructor.
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetActiveOrdersUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetActiveOrdersUseCase get() {
    // If any provider throws, the exception propagates and no use case is built. Providers after
    // the failing one are not called.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  public static GetActiveOrdersUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetActiveOrdersUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  public static GetActiveOrdersUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrdersRepository repository) {
    return new GetActiveOrdersUseCase(executorThread, uiThread, repository);
  }
}
