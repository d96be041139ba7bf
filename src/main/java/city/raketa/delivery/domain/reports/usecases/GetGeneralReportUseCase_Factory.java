/*
 * Supplies GetGeneralReportUseCase objects to Dagger from two Scheduler providers and one
 * ReportsRepository provider. get() reads the executor, UI and repository values in that order and
 * passes them to newInstance(), which calls the constructor. create() builds the factory without
 * touching any provider.
 */
package city.raketa.delivery.domain.reports.usecases;

import city.raketa.delivery.domain.reports.ReportsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetGeneralReportUseCase_Factory implements Factory<GetGeneralReportUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public GetGeneralReportUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public GetGeneralReportUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), reportsRepositoryProvider.get());
  }

  public static GetGeneralReportUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new GetGeneralReportUseCase_Factory(executorThreadProvider, uiThreadProvider, reportsRepositoryProvider);
  }

  public static GetGeneralReportUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      ReportsRepository reportsRepository) {
    return new GetGeneralReportUseCase(executorThread, uiThread, reportsRepository);
  }
}
