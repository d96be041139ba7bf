/*
 * Builds AccountContract.Presenter by giving PresenterModule.accountPresenter a GetProfileUseCase
 * and a PreferencesRepository. Each get() calls the module method again, so every request receives
 * whatever instance that method returns on that call.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;
import city.raketa.delivery.presentation.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_AccountPresenterFactory implements Factory<AccountContract.Presenter> {
  private final PresenterModule module;

  /**
   * Supplies the profile use case passed to the presenter.
   */
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  /**
   * Supplies the repository passed to the presenter as its second argument.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_AccountPresenterFactory(PresenterModule module,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AccountContract.Presenter get() {
    // Both providers are read fresh on every call, the use case before the repository, and their
    // results go straight into the module method.
    return accountPresenter(module, getProfileUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Wraps the module and the two providers without reading them yet, so nothing is resolved until
   * get() runs.
   */
  public static PresenterModule_AccountPresenterFactory create(PresenterModule module,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_AccountPresenterFactory(module, getProfileUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Static form taking resolved dependencies. A null presenter from the module throws
   * NullPointerException.
   */
  public static AccountContract.Presenter accountPresenter(PresenterModule instance,
      GetProfileUseCase getProfileUseCase, PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.accountPresenter(getProfileUseCase, preferencesRepository));
  }
}
