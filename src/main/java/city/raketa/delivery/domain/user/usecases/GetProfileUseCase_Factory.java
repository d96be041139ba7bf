/*
 * Builds GetProfileUseCase instances for Dagger from providers of two Schedulers, a UserRepository
 * and AppMetrica. The container gets this factory through create and calls get whenever it needs a
 * use case. get resolves each provider at that moment and passes the values to newInstance, which
 * runs the constructor.
 */
package city.raketa.delivery.domain.user.usecases;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.domain.user.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public GetProfileUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  @Override
  public GetProfileUseCase get() {
    // Both Scheduler providers yield the same type, so only argument position separates the
    // executor Scheduler from the UI one. Swapping them here would still compile and run, with the
    // threads exchanged.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get(), appMetricaProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new GetProfileUseCase_Factory(executorThreadProvider, uiThreadProvider, userRepositoryProvider, appMetricaProvider);
  }

  public static GetProfileUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserRepository userRepository, AppMetrica appMetrica) {
    return new GetProfileUseCase(executorThread, uiThread, userRepository, appMetrica);
  }
}
