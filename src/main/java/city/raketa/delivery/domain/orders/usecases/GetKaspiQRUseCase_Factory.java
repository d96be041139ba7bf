/*
 * Creates GetKaspiQRUseCase instances from an executor Scheduler, a UI Scheduler and an
 * OrdersRepository. get() pulls each dependency from its provider at call time and delegates to
 * newInstance, so a change in what the providers return is picked up on the next call.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetKaspiQRUseCase_Factory implements Factory<GetKaspiQRUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Stores the providers without resolving them; nothing is created until get() is called.
   */
  public GetKaspiQRUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetKaspiQRUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  public static GetKaspiQRUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetKaspiQRUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values. The argument order is
   * executor, UI, repository.
   */
  public static GetKaspiQRUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrdersRepository repository) {
    return new GetKaspiQRUseCase(executorThread, uiThread, repository);
  }
}
