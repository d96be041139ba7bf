/*
 * Supplies GetSchedulesUseCase objects to Dagger using three providers: an executor Scheduler, a
 * UI Scheduler and a ScheduleRepository. get() pulls one value from each on every call, in that
 * order, and hands them to newInstance(), which is the only place the constructor is invoked.
 */
package city.raketa.delivery.domain.schedule.usecases;

import city.raketa.delivery.domain.schedule.ScheduleRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSchedulesUseCase_Factory implements Factory<GetSchedulesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetSchedulesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public GetSchedulesUseCase get() {
    // A new use case results from each call; if the providers return shared Scheduler or
    // repository objects, those are shared by every use case built here.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), scheduleRepositoryProvider.get());
  }

  public static GetSchedulesUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetSchedulesUseCase_Factory(executorThreadProvider, uiThreadProvider, scheduleRepositoryProvider);
  }

  public static GetSchedulesUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      ScheduleRepository scheduleRepository) {
    return new GetSchedulesUseCase(executorThread, uiThread, scheduleRepository);
  }
}
