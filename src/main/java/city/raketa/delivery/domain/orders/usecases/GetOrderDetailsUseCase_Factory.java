/*
 * Wires GetOrderDetailsUseCase to its schedulers and an OrdersRepository. The static create and
 * the constructor only keep the three providers. get() resolves them left to right and passes the
 * results to newInstance, which invokes the use case constructor.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetOrderDetailsUseCase_Factory implements Factory<GetOrderDetailsUseCase> {
  /**
   * Supplies the first Scheduler argument; the second comes from uiThreadProvider. The two must
   * not be swapped, since both are Provider<Scheduler>.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderDetailsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderDetailsUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  public static GetOrderDetailsUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderDetailsUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  /**
   * Needs no factory instance, so it can build the use case from plain values.
   */
  public static GetOrderDetailsUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrdersRepository repository) {
    return new GetOrderDetailsUseCase(executorThread, uiThread, repository);
  }
}
