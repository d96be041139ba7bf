/*
 * Supplies GetWaitingChargeReportUseCase objects to Dagger. The executor Scheduler, UI Scheduler
 * and ReportsRepository providers are stored once. Each get() pulls one value from each and
 * forwards them to newInstance(), the single place where the use case constructor is called.
 */
package city.raketa.delivery.domain.reports.usecases;

import city.raketa.delivery.domain.reports.ReportsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetWaitingChargeReportUseCase_Factory implements Factory<GetWaitingChargeReportUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public GetWaitingChargeReportUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public GetWaitingChargeReportUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), reportsRepositoryProvider.get());
  }

  public static GetWaitingChargeReportUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new GetWaitingChargeReportUseCase_Factory(executorThreadProvider, uiThreadProvider, reportsRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three values can build the use case without a factory.
   * Argument order must match the constructor: executor first, then UI, then repository.
   */
  public static GetWaitingChargeReportUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, ReportsRepository reportsRepository) {
    return new GetWaitingChargeReportUseCase(executorThread, uiThread, reportsRepository);
  }
}
