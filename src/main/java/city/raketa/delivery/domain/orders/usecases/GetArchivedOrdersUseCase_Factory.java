/*
 * Builds GetArchivedOrdersUseCase objects from the same three dependencies as the active-orders
 * factory: an executor Scheduler, a UI Scheduler and an OrdersRepository. Construction only
 * records the providers; get() resolves them, and newInstance performs the constructor call.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetArchivedOrdersUseCase_Factory implements Factory<GetArchivedOrdersUseCase> {
  /**
   * The executor and UI scheduler providers share the Provider<Scheduler> type, so their meaning
   * rests only on argument position in the constructor and in create.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetArchivedOrdersUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetArchivedOrdersUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  public static GetArchivedOrdersUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetArchivedOrdersUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  public static GetArchivedOrdersUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrdersRepository repository) {
    // Returns a new object on each call and does no null checks on its arguments.
    return new GetArchivedOrdersUseCase(executorThread, uiThread, repository);
  }
}
