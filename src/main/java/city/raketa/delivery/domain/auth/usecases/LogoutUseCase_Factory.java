/*
 * Builds a LogoutUseCase from an executor Scheduler, a UI Scheduler, a PreferencesRepository and
 * an AppMetrica instance, each pulled from its own Provider. get() resolves the four providers in
 * declaration order and hands the values to newInstance, which calls the constructor. create and
 * the constructor only store the providers, so nothing is resolved until get() runs.
 */
package city.raketa.delivery.domain.auth.usecases;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.domain.prefs.PreferencesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  /**
   * Parameter order must match newInstance and the LogoutUseCase constructor. The two Scheduler
   * arguments share a type, so the compiler would not catch a swap.
   */
  public LogoutUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), preferencesRepositoryProvider.get(), appMetricaProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new LogoutUseCase_Factory(executorThreadProvider, uiThreadProvider, preferencesRepositoryProvider, appMetricaProvider);
  }

  public static LogoutUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      PreferencesRepository preferencesRepository, AppMetrica appMetrica) {
    return new LogoutUseCase(executorThread, uiThread, preferencesRepository, appMetrica);
  }
}
