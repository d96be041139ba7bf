/*
 * Injects a SlotsActivity with its slots presenter, ExceptionConverter and AppMetrica using
 * Dagger's MembersInjector. The constructor or create keeps one provider per field, and
 * injectMembers pulls a value from each and passes it to a static setter that assigns the
 * activity's field directly. These setters can also be used alone to set a single field from a
 * ready value.
 */
package city.raketa.delivery.presentation.schedule.slots;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlotsActivity_MembersInjector implements MembersInjector<SlotsActivity> {
  private final Provider<SlotsContract.Presenter> slotsPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public SlotsActivity_MembersInjector(
      Provider<SlotsContract.Presenter> slotsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.slotsPresenterProvider = slotsPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  public static MembersInjector<SlotsActivity> create(
      Provider<SlotsContract.Presenter> slotsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new SlotsActivity_MembersInjector(slotsPresenterProvider, exceptionConverterProvider, appMetricaProvider);}

  /**
   * Order of work is presenter, converter, AppMetrica; each provider is asked once per call, so
   * two calls may put different objects into the same activity.
   */
  @Override
  public void injectMembers(SlotsActivity instance) {
    injectSlotsPresenter(instance, slotsPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  public static void injectSlotsPresenter(SlotsActivity instance,
      SlotsContract.Presenter slotsPresenter) {
    instance.slotsPresenter = slotsPresenter;
  }

  public static void injectExceptionConverter(SlotsActivity instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  /**
   * Assigns without checking, so a null argument clears the field.
   */
  public static void injectAppMetrica(SlotsActivity instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
