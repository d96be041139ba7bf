/*
 * Creates HubsPresenter objects for Dagger by combining a GetHubsUseCase and a
 * PreferencesRepository. get() asks both stored providers for a value and passes the two, in
 * constructor order, to newInstance, which builds a new presenter each time.
 */
package city.raketa.delivery.presentation.schedule.hubs;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.schedule.usecases.GetHubsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubsPresenter_Factory implements Factory<HubsPresenter> {
  private final Provider<GetHubsUseCase> getHubsUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public HubsPresenter_Factory(Provider<GetHubsUseCase> getHubsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getHubsUseCaseProvider = getHubsUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public HubsPresenter get() {
    // The use-case provider is asked before the preferences provider; both are asked again on
    // every call.
    return newInstance(getHubsUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static HubsPresenter_Factory create(
      Provider<GetHubsUseCase> getHubsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new HubsPresenter_Factory(getHubsUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Lets callers holding both dependencies build a presenter directly, skipping the providers.
   */
  public static HubsPresenter newInstance(GetHubsUseCase getHubsUseCase,
      PreferencesRepository preferencesRepository) {
    return new HubsPresenter(getHubsUseCase, preferencesRepository);
  }
}
