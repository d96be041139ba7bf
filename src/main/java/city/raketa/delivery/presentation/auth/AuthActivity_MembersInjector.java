/*
 * Sets the authPresenter, exceptionConverter and appMetrica fields on an AuthActivity that already
 * exists. create bundles the three providers, and injectMembers resolves them one by one and hands
 * each value to its static inject method, which writes the field directly. The static methods can
 * also be called alone to set one field from a value already at hand.
 */
package city.raketa.delivery.presentation.auth;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthContract.Presenter> authPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public AuthActivity_MembersInjector(Provider<AuthContract.Presenter> authPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.authPresenterProvider = authPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<AuthContract.Presenter> authPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new AuthActivity_MembersInjector(authPresenterProvider, exceptionConverterProvider, appMetricaProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Fields are set in the order presenter, converter, metrics. Each provider is resolved right
    // before its assignment, so a failure in a later provider leaves the earlier fields already
    // set.
    injectAuthPresenter(instance, authPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  public static void injectAuthPresenter(AuthActivity instance,
      AuthContract.Presenter authPresenter) {
    instance.authPresenter = authPresenter;
  }

  public static void injectExceptionConverter(AuthActivity instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  public static void injectAppMetrica(AuthActivity instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
