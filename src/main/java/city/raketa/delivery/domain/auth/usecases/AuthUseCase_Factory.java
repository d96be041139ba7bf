/*
 * Creates an AuthUseCase from two Scheduler providers and an AuthRepository provider. get()
 * resolves all three and passes them to newInstance, which calls the AuthUseCase constructor
 * directly.
 */
package city.raketa.delivery.domain.auth.usecases;

import city.raketa.delivery.domain.auth.AuthRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthUseCase_Factory implements Factory<AuthUseCase> {
  /**
   * Both scheduler providers have the same type, so only their position tells them apart. Swapping
   * executorThreadProvider and uiThreadProvider would still compile and would silently exchange
   * the schedulers.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthUseCase get() {
    // Arguments are evaluated left to right, so the executor scheduler is fetched first, then the
    // UI one, then the repository.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), authRepositoryProvider.get());
  }

  public static AuthUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new AuthUseCase_Factory(executorThreadProvider, uiThreadProvider, authRepositoryProvider);
  }

  public static AuthUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      AuthRepository authRepository) {
    return new AuthUseCase(executorThread, uiThread, authRepository);
  }
}
