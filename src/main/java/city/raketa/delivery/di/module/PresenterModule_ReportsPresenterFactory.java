/*
 * Provides a ReportsContract.Presenter by passing a general-report use case and a preferences
 * repository to PresenterModule.reportsPresenter. The factory holds the module and both providers
 * from construction onward. Every get() resolves the providers in argument order and routes the
 * values through the static reportsPresenter helper, which rejects null.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.reports.usecases.GetGeneralReportUseCase;
import city.raketa.delivery.presentation.reports.general.ReportsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ReportsPresenterFactory implements Factory<ReportsContract.Presenter> {
  /**
   * Kept so that every get() goes to the same module instance.
   */
  private final PresenterModule module;

  private final Provider<GetGeneralReportUseCase> getGeneralReportUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_ReportsPresenterFactory(PresenterModule module,
      Provider<GetGeneralReportUseCase> getGeneralReportUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // The constructor only stores its arguments; a null provider is found only when get() runs.
    this.module = module;
    this.getGeneralReportUseCaseProvider = getGeneralReportUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public ReportsContract.Presenter get() {
    // Nothing is cached here: each call resolves the report use case and then the preferences
    // repository, and returns whatever the module builds from them.
    return reportsPresenter(module, getGeneralReportUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PresenterModule_ReportsPresenterFactory create(PresenterModule module,
      Provider<GetGeneralReportUseCase> getGeneralReportUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_ReportsPresenterFactory(module, getGeneralReportUseCaseProvider, preferencesRepositoryProvider);
  }

  public static ReportsContract.Presenter reportsPresenter(PresenterModule module,
      GetGeneralReportUseCase getGeneralReportUseCase,
      PreferencesRepository preferencesRepository) {
    // A null returned by the module raises a NullPointerException with this message, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(module.reportsPresenter(getGeneralReportUseCase, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
