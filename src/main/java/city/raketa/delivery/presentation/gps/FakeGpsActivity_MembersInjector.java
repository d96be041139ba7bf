/*
 * Fills the injectable fields of a FakeGpsActivity that already exists. The three providers are
 * captured at construction, and injectMembers asks each one for a value and writes it straight
 * into the activity's presenter, exception converter and metrics fields. The static inject methods
 * do the single writes, so callers can set one field without any provider.
 */
package city.raketa.delivery.presentation.gps;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FakeGpsActivity_MembersInjector implements MembersInjector<FakeGpsActivity> {
  private final Provider<FakeGpsContract.Presenter> fakeGpsPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public FakeGpsActivity_MembersInjector(
      Provider<FakeGpsContract.Presenter> fakeGpsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.fakeGpsPresenterProvider = fakeGpsPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  public static MembersInjector<FakeGpsActivity> create(
      Provider<FakeGpsContract.Presenter> fakeGpsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new FakeGpsActivity_MembersInjector(
        fakeGpsPresenterProvider, exceptionConverterProvider, appMetricaProvider);
  }

  /**
   * Providers are read only at injection time, in this fixed order; if one throws, the fields
   * after it are left untouched.
   */
  @Override
  public void injectMembers(FakeGpsActivity instance) {
    injectFakeGpsPresenter(instance, fakeGpsPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package in FakeGpsActivity; nothing
   * here checks for null.
   */
  public static void injectFakeGpsPresenter(FakeGpsActivity instance,
      FakeGpsContract.Presenter fakeGpsPresenter) {
    instance.fakeGpsPresenter = fakeGpsPresenter;
  }

  public static void injectExceptionConverter(FakeGpsActivity instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  public static void injectAppMetrica(FakeGpsActivity instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
