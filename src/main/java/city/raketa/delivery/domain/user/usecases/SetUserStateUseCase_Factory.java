/*
 * Supplies SetUserStateUseCase instances to Dagger from an executor Scheduler, a UI Scheduler and
 * a UserRepository, each held as a provider. The factory keeps no built instance: each get call
 * resolves the three providers afresh and constructs through newInstance.
 */
package city.raketa.delivery.domain.user.usecases;

import city.raketa.delivery.domain.user.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetUserStateUseCase_Factory implements Factory<SetUserStateUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SetUserStateUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetUserStateUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point for building the factory. The providers are only stored here and are first
   * called in get, so creating the factory builds no dependencies.
   */
  public static SetUserStateUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SetUserStateUseCase_Factory(executorThreadProvider, uiThreadProvider, userRepositoryProvider);
  }

  public static SetUserStateUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserRepository userRepository) {
    return new SetUserStateUseCase(executorThread, uiThread, userRepository);
  }
}
