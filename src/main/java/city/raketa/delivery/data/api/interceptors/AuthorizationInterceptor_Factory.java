/*
 * Builds AuthorizationInterceptor objects from a preferences repository and an AppMetrica
 * instance. Both values come from providers that are read each time get runs, in the order
 * preferences first, then metrica. newInstance is the single construction point, shared by get and
 * by callers that already hold both dependencies.
 */
package city.raketa.delivery.data.api.interceptors;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.domain.prefs.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public AuthorizationInterceptor_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  /**
   * Each call yields a new interceptor unless the surrounding component wraps this factory in a
   * scoping provider.
   */
  @Override
  public AuthorizationInterceptor get() {
    return newInstance(preferencesRepositoryProvider.get(), appMetricaProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new AuthorizationInterceptor_Factory(preferencesRepositoryProvider, appMetricaProvider);
  }

  /**
   * The argument order matches the AuthorizationInterceptor constructor, so reordering parameters
   * there means changing this call.
   */
  public static AuthorizationInterceptor newInstance(
      PreferencesRepository preferencesRepository, AppMetrica appMetrica) {
    return new AuthorizationInterceptor(preferencesRepository, appMetrica);
  }
}
