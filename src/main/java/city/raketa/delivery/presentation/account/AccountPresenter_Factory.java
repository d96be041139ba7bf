/*
 * Builds AccountPresenter instances for Dagger from a GetProfileUseCase provider and a
 * PreferencesRepository provider. Each get call resolves both and hands them to newInstance. This
 * class holds no presenter of its own, so any reuse of one comes from outside it.
 */
package city.raketa.delivery.presentation.account;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AccountPresenter_Factory(Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AccountPresenter get() {
    // The use case provider is called before the preferences provider, matching the constructor's
    // parameter order.
    return newInstance(getProfileUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AccountPresenter_Factory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AccountPresenter_Factory(getProfileUseCaseProvider, preferencesRepositoryProvider);
  }

  public static AccountPresenter newInstance(GetProfileUseCase getProfileUseCase,
      PreferencesRepository preferencesRepository) {
    return new AccountPresenter(getProfileUseCase, preferencesRepository);
  }
}
