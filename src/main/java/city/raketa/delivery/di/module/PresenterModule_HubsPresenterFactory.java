/*
 * Produces a HubsContract.Presenter by giving PresenterModule.hubsPresenter a hubs use case and a
 * preferences repository. The factory stores the module and both providers when it is built. Each
 * get() resolves the providers and calls the static hubsPresenter helper, which turns a null
 * module result into an exception.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.schedule.usecases.GetHubsUseCase;
import city.raketa.delivery.presentation.schedule.hubs.HubsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_HubsPresenterFactory implements Factory<HubsContract.Presenter> {
  private final PresenterModule module;

  private final Provider<GetHubsUseCase> getHubsUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_HubsPresenterFactory(PresenterModule module,
      Provider<GetHubsUseCase> getHubsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // The constructor checks no argument for null, so a null provider only fails later, when get()
    // calls it.
    this.module = module;
    this.getHubsUseCaseProvider = getHubsUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public HubsContract.Presenter get() {
    // The hubs use case is resolved before the preferences repository, because Java evaluates
    // arguments left to right; if the first provider throws, the second is never asked.
    return hubsPresenter(module, getHubsUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PresenterModule_HubsPresenterFactory create(PresenterModule module,
      Provider<GetHubsUseCase> getHubsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_HubsPresenterFactory(module, getHubsUseCaseProvider, preferencesRepositoryProvider);
  }

  public static HubsContract.Presenter hubsPresenter(PresenterModule module,
      GetHubsUseCase getHubsUseCase, PreferencesRepository preferencesRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.hubsPresenter(getHubsUseCase, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
