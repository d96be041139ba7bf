/*
 * Creates MainPresenter objects from five dependencies: push-token sending, profile and user-state
 * lookups, logout and preferences. The factory holds one provider per dependency from construction
 * on. get() resolves them all and passes the results to newInstance, which calls the presenter's
 * constructor. create() does the same job as the constructor, as a static entry point.
 */
package city.raketa.delivery.presentation.main;

import city.raketa.delivery.domain.auth.usecases.LogoutUseCase;
import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainPresenter_Factory(Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Every call reads all five providers, left to right in argument order, and builds a new
   * presenter, so two get() calls give two separate presenters even when the providers return
   * shared dependencies.
   */
  @Override
  public MainPresenter get() {
    return newInstance(sendPushTokenUseCaseProvider.get(), getProfileUseCaseProvider.get(), getUserStateUseCaseProvider.get(), logoutUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Static entry point that builds a new factory on each call rather than returning a shared one.
   */
  public static MainPresenter_Factory create(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainPresenter_Factory(sendPushTokenUseCaseProvider, getProfileUseCaseProvider, getUserStateUseCaseProvider, logoutUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Parameter order here must match MainPresenter's constructor, because get() goes through this
   * method rather than calling the constructor itself.
   */
  public static MainPresenter newInstance(SendPushTokenUseCase sendPushTokenUseCase,
      GetProfileUseCase getProfileUseCase,
      GetUserStateUseCase getUserStateUseCase,
      LogoutUseCase logoutUseCase,
      PreferencesRepository preferencesRepository) {
    return new MainPresenter(sendPushTokenUseCase, getProfileUseCase, getUserStateUseCase, logoutUseCase, preferencesRepository);
  }
}
