/*
 * Builds AuthPresenter instances for Dagger from providers of AuthUseCase and
 * PreferencesRepository. create stores the two providers; get resolves both on each call and
 * passes them to newInstance, which runs the constructor.
 */
package city.raketa.delivery.presentation.auth;

import city.raketa.delivery.domain.auth.usecases.AuthUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AuthPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AuthPresenter get() {
    return newInstance(authUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AuthPresenter_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AuthPresenter_Factory(authUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Takes ready values rather than providers, so code outside the container can build a presenter
   * from the same arguments get would supply.
   */
  public static AuthPresenter newInstance(AuthUseCase authUseCase,
      PreferencesRepository preferencesRepository) {
    return new AuthPresenter(authUseCase, preferencesRepository);
  }
}
