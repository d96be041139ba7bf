/*
 * Builds ReportsPresenter objects from the general-report use case and the preferences repository.
 * Both come from Providers held from construction on. get passes fresh values from both providers
 * to newInstance, which only calls the presenter's constructor with these arguments in this order.
 */
package city.raketa.delivery.presentation.reports.general;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.reports.usecases.GetGeneralReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsPresenter_Factory implements Factory<ReportsPresenter> {
  private final Provider<GetGeneralReportUseCase> getGeneralReportUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ReportsPresenter_Factory(
      Provider<GetGeneralReportUseCase> getGeneralReportUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getGeneralReportUseCaseProvider = getGeneralReportUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * The use case and the repository are fetched on every call and a new presenter is built each
   * time, so callers never share an instance through this method.
   */
  @Override
  public ReportsPresenter get() {
    return newInstance(
        getGeneralReportUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static ReportsPresenter_Factory create(
      Provider<GetGeneralReportUseCase> getGeneralReportUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ReportsPresenter_Factory(getGeneralReportUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Proxies {@link ReportsPresenter#ReportsPresenter(GetGeneralReportUseCase, PreferencesRepository)}.
   */
  public static ReportsPresenter newInstance(
      GetGeneralReportUseCase getGeneralReportUseCase,
      PreferencesRepository preferencesRepository) {
    return new ReportsPresenter(getGeneralReportUseCase, preferencesRepository);
  }
}
