/*
 * Supplies GetDeliveredOrdersReportUseCase objects to Dagger through three held providers: an
 * executor Scheduler, a UI Scheduler and a ReportsRepository. Each get() call pulls one value from
 * each provider and hands them to newInstance(), which runs the use case constructor. create()
 * only wraps the providers into a factory, so get() and direct callers of newInstance() share one
 * construction path.
 */
package city.raketa.delivery.domain.reports.usecases;

import city.raketa.delivery.domain.reports.ReportsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetDeliveredOrdersReportUseCase_Factory implements Factory<GetDeliveredOrdersReportUseCase> {
  /**
   * Both scheduler providers have the same type, so only their position keeps the executor and UI
   * values apart; swapping them would still compile.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public GetDeliveredOrdersReportUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public GetDeliveredOrdersReportUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), reportsRepositoryProvider.get());
  }

  public static GetDeliveredOrdersReportUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new GetDeliveredOrdersReportUseCase_Factory(executorThreadProvider, uiThreadProvider, reportsRepositoryProvider);
  }

  public static GetDeliveredOrdersReportUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, ReportsRepository reportsRepository) {
    return new GetDeliveredOrdersReportUseCase(executorThread, uiThread, reportsRepository);
  }
}
