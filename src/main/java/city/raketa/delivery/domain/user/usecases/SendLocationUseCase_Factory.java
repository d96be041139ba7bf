/*
 * Supplies SendLocationUseCase instances to Dagger from an executor Scheduler, a UI Scheduler and
 * a UserRepository, each obtained from a provider. get pulls one value from each provider per call
 * and delegates to the static newInstance. Code that already holds the values can call newInstance
 * directly.
 */
package city.raketa.delivery.domain.user.usecases;

import city.raketa.delivery.domain.user.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SendLocationUseCase_Factory implements Factory<SendLocationUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SendLocationUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendLocationUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get());
  }

  public static SendLocationUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SendLocationUseCase_Factory(executorThreadProvider, uiThreadProvider, userRepositoryProvider);
  }

  /**
   * Parameter order must match the constructor: executor Scheduler first, then UI Scheduler. Both
   * have the same type, so a mix-up compiles without error.
   */
  public static SendLocationUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserRepository userRepository) {
    return new SendLocationUseCase(executorThread, uiThread, userRepository);
  }
}
