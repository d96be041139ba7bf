/*
 * Provides UpdateActiveOrderStateUseCase instances built from executor and UI schedulers and an
 * OrdersRepository. The factory keeps only providers, and each get() resolves them in order and
 * calls newInstance. newInstance wraps the constructor so that callers outside the Factory path
 * can build the use case from ready values.
 */
package city.raketa.delivery.domain.orders.usecases;

import city.raketa.delivery.domain.orders.OrdersRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateActiveOrderStateUseCase_Factory implements Factory<UpdateActiveOrderStateUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Resolved after both schedulers in get(), so if a scheduler provider throws, this provider is
   * never asked.
   */
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public UpdateActiveOrderStateUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public UpdateActiveOrderStateUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), ordersRepositoryProvider.get());
  }

  public static UpdateActiveOrderStateUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new UpdateActiveOrderStateUseCase_Factory(executorThreadProvider, uiThreadProvider, ordersRepositoryProvider);
  }

  public static UpdateActiveOrderStateUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, OrdersRepository repository) {
    // Argument order is executor scheduler, UI scheduler, repository, matching the constructor.
    return new UpdateActiveOrderStateUseCase(executorThread, uiThread, repository);
  }
}
