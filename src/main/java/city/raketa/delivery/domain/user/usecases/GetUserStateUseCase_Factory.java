/*
 * Builds GetUserStateUseCase instances for Dagger from two Scheduler providers and a
 * UserRepository provider. create wraps the providers in a factory, and each get call resolves all
 * three and passes them to newInstance, which calls the constructor.
 */
package city.raketa.delivery.domain.user.usecases;

import city.raketa.delivery.domain.user.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserStateUseCase_Factory implements Factory<GetUserStateUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserStateUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserStateUseCase get() {
    // Providers are resolved on every call, not in the constructor. Whether the same repository or
    // Scheduler comes back each time is therefore up to the providers, not this factory.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get());
  }

  public static GetUserStateUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider) {
    return new GetUserStateUseCase_Factory(executorThreadProvider, uiThreadProvider, userRepositoryProvider);
  }

  public static GetUserStateUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserRepository userRepository) {
    return new GetUserStateUseCase(executorThread, uiThread, userRepository);
  }
}
