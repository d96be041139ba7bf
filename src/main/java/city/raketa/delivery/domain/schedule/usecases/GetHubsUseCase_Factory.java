/*
 * Supplies GetHubsUseCase objects to Dagger by holding executor Scheduler, UI Scheduler and
 * ScheduleRepository providers. Each get() call takes one value from each and passes them to
 * newInstance(), which constructs the use case. create() returns a new factory around the same
 * providers without resolving them.
 */
package city.raketa.delivery.domain.schedule.usecases;

import city.raketa.delivery.domain.schedule.ScheduleRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetHubsUseCase_Factory implements Factory<GetHubsUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetHubsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public GetHubsUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), scheduleRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call and resolves no provider; the use case itself is not built
   * until get() is called.
   */
  public static GetHubsUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetHubsUseCase_Factory(executorThreadProvider, uiThreadProvider, scheduleRepositoryProvider);
  }

  public static GetHubsUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      ScheduleRepository scheduleRepository) {
    return new GetHubsUseCase(executorThread, uiThread, scheduleRepository);
  }
}
