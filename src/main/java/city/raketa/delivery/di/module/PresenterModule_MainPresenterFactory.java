/*
 * Builds the MainContract.Presenter, which takes five collaborators: push-token sending, profile
 * loading, user-state reading, logout and preferences. The factory stores one provider for each,
 * plus the module. On get(), every provider is resolved in the order of its declaration and the
 * five results go through the static mainPresenter helper to PresenterModule.mainPresenter. The
 * helper rejects a null presenter.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.auth.usecases.LogoutUseCase;
import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;
import city.raketa.delivery.presentation.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_MainPresenterFactory implements Factory<MainContract.Presenter> {
  /**
   * The module owns the construction logic; this factory never builds a presenter itself.
   */
  private final PresenterModule module;

  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_MainPresenterFactory(PresenterModule module,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // The five providers are only stored here, not resolved, so any cost or failure in building
    // the use cases is put off until the first get().
    this.module = module;
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MainContract.Presenter get() {
    // Arguments are evaluated left to right, so sendPushTokenUseCaseProvider is resolved first and
    // preferencesRepositoryProvider last. An exception from any provider stops the later ones, and
    // no presenter is cached between calls.
    return mainPresenter(module, sendPushTokenUseCaseProvider.get(), getProfileUseCaseProvider.get(), getUserStateUseCaseProvider.get(), logoutUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * create() just calls the constructor, so a factory made either way behaves the same. Its
   * parameter order must match the constructor's, because the five providers have different types
   * and are passed by position.
   */
  public static PresenterModule_MainPresenterFactory create(PresenterModule module,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_MainPresenterFactory(module, sendPushTokenUseCaseProvider, getProfileUseCaseProvider, getUserStateUseCaseProvider, logoutUseCaseProvider, preferencesRepositoryProvider);
  }

  public static MainContract.Presenter mainPresenter(PresenterModule module,
      SendPushTokenUseCase sendPushTokenUseCase,
      GetProfileUseCase getProfileUseCase,
      GetUserStateUseCase getUserStateUseCase,
      LogoutUseCase logoutUseCase, PreferencesRepository preferencesRepository) {
    // The static helper can also be called directly with ready-made instances, bypassing the
    // providers. The null check still applies, and throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.mainPresenter(sendPushTokenUseCase, getProfileUseCase, getUserStateUseCase, logoutUseCase, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
