/*
 * Builds AuthContract.Presenter by giving PresenterModule.authPresenter an AuthUseCase and a
 * PreferencesRepository. The module method runs on every get(), so each request receives whatever
 * instance that method returns on that call.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.auth.usecases.AuthUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.presentation.auth.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_AuthPresenterFactory implements Factory<AuthContract.Presenter> {
  private final PresenterModule module;

  /**
   * Supplies the auth use case, which goes in as the first argument.
   */
  private final Provider<AuthUseCase> authUseCaseProvider;

  /**
   * Supplies the repository, which goes in as the second argument.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_AuthPresenterFactory(PresenterModule module,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.authUseCaseProvider = authUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AuthContract.Presenter get() {
    // Each call reads both providers, the use case before the repository, and passes their results
    // straight into the module method.
    return authPresenter(module, authUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Stores the module and both providers unresolved, so nothing is fetched until get() runs.
   */
  public static PresenterModule_AuthPresenterFactory create(PresenterModule module,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_AuthPresenterFactory(module, authUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Static form taking both dependencies already resolved. A null presenter from the module throws
   * NullPointerException instead of being returned.
   */
  public static AuthContract.Presenter authPresenter(PresenterModule instance,
      AuthUseCase authUseCase, PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.authPresenter(authUseCase, preferencesRepository));
  }
}
