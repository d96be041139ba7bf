/*
 * Supplies CancelSlotUseCase objects to Dagger from an executor Scheduler provider, a UI Scheduler
 * provider and a ScheduleRepository provider. get() resolves all three on each call and passes
 * them to newInstance(), which runs the constructor. create() is a static route to a new factory
 * holding the same providers.
 */
package city.raketa.delivery.domain.schedule.usecases;

import city.raketa.delivery.domain.schedule.ScheduleRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelSlotUseCase_Factory implements Factory<CancelSlotUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Only stores the providers without calling them, so nothing is resolved until get() runs; a
   * provider that fails would surface there.
   */
  public CancelSlotUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public CancelSlotUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), scheduleRepositoryProvider.get());
  }

  public static CancelSlotUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new CancelSlotUseCase_Factory(executorThreadProvider, uiThreadProvider, scheduleRepositoryProvider);
  }

  public static CancelSlotUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      ScheduleRepository scheduleRepository) {
    return new CancelSlotUseCase(executorThread, uiThread, scheduleRepository);
  }
}
