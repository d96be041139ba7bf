/*
 * Assembles a SendPushTokenUseCase from executor and UI schedulers plus an AuthRepository, the
 * same inputs AuthUseCase_Factory takes. The providers are stored at construction and only
 * resolved inside get(), which forwards the three values to newInstance.
 */
package city.raketa.delivery.domain.auth.usecases;

import city.raketa.delivery.domain.auth.AuthRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SendPushTokenUseCase_Factory implements Factory<SendPushTokenUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SendPushTokenUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SendPushTokenUseCase get() {
    // A new SendPushTokenUseCase is constructed on every call, so any reuse of one instance has to
    // come from whoever holds this factory.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), authRepositoryProvider.get());
  }

  public static SendPushTokenUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new SendPushTokenUseCase_Factory(executorThreadProvider, uiThreadProvider, authRepositoryProvider);
  }

  /**
   * Takes the schedulers in executor-then-UI order, matching the constructor it calls.
   */
  public static SendPushTokenUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      AuthRepository authRepository) {
    return new SendPushTokenUseCase(executorThread, uiThread, authRepository);
  }
}
