/*
 * Builds RequestPayByLinkUseCase from an executor Scheduler, a UI Scheduler and an
 * OrdersRepository. get() is the path used through the Factory interface: it fetches all three
 * from their providers and forwards them to the static newInstance, which calls the constructor
 * with the arguments in the same order.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RequestPayByLinkUseCase_Factory implements Factory<RequestPayByLinkUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Provider<OrdersRepository> is the same dependency type the other order use case factories in
   * this package take. This one resolves it on every get().
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public RequestPayByLinkUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public RequestPayByLinkUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  public static RequestPayByLinkUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new RequestPayByLinkUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  public static RequestPayByLinkUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrdersRepository repository) {
    // Nothing is validated here; null arguments go straight to the constructor.
    return new RequestPayByLinkUseCase(executorThread, uiThread, repository);
  }
}
