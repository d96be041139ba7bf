/*
 * Creates VerifySmsCodeUseCase from an executor Scheduler, a UI Scheduler and an OrdersRepository,
 * the same dependency set as the other order use case factories in this package. get() pulls one
 * value from each provider and hands them to newInstance, which calls the constructor.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VerifySmsCodeUseCase_Factory implements Factory<VerifySmsCodeUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public VerifySmsCodeUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public VerifySmsCodeUseCase get() {
    // Builds a fresh use case on each call; sharing one instance depends on how the caller holds
    // or scopes this factory.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and does not touch the providers.
   */
  public static VerifySmsCodeUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new VerifySmsCodeUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  public static VerifySmsCodeUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      OrdersRepository repository) {
    return new VerifySmsCodeUseCase(executorThread, uiThread, repository);
  }
}
