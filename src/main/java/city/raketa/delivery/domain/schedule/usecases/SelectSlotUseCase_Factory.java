/*
 * Supplies SelectSlotUseCase objects to Dagger. The executor Scheduler, UI Scheduler and
 * ScheduleRepository providers are stored at construction. Each get() reads them in that order and
 * passes the values to newInstance(), which runs the use case constructor.
 */
package city.raketa.delivery.domain.schedule.usecases;

import city.raketa.delivery.domain.schedule.ScheduleRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelectSlotUseCase_Factory implements Factory<SelectSlotUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public SelectSlotUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public SelectSlotUseCase get() {
    // Providers are resolved on every call rather than once at construction, so each use case gets
    // whatever values they hold at that moment.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), scheduleRepositoryProvider.get());
  }

  public static SelectSlotUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new SelectSlotUseCase_Factory(executorThreadProvider, uiThreadProvider, scheduleRepositoryProvider);
  }

  public static SelectSlotUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      ScheduleRepository scheduleRepository) {
    return new SelectSlotUseCase(executorThread, uiThread, scheduleRepository);
  }
}
