/*
 * Supplies GetSlotsUseCase objects to Dagger from executor Scheduler, UI Scheduler and
 * ScheduleRepository providers. get() resolves each provider once per call and forwards the
 * results to newInstance(), which calls the constructor. create() builds the factory itself
 * without resolving anything.
 */
package city.raketa.delivery.domain.schedule.usecases;

import city.raketa.delivery.domain.schedule.ScheduleRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSlotsUseCase_Factory implements Factory<GetSlotsUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetSlotsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public GetSlotsUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), scheduleRepositoryProvider.get());
  }

  public static GetSlotsUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetSlotsUseCase_Factory(executorThreadProvider, uiThreadProvider, scheduleRepositoryProvider);
  }

  /**
   * Usable without a factory when the caller already has the values; the two Scheduler arguments
   * share a type, so passing them swapped would compile.
   */
  public static GetSlotsUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      ScheduleRepository scheduleRepository) {
    return new GetSlotsUseCase(executorThread, uiThread, scheduleRepository);
  }
}
