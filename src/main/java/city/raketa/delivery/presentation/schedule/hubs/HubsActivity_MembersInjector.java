/*
 * Fills three fields of a HubsActivity for Dagger: its hubs presenter, its ExceptionConverter and
 * its AppMetrica. The three providers given to the constructor or create are kept in final fields,
 * and injectMembers draws one value from each and routes it through a static setter that assigns
 * the activity's field directly. The static setters can also be called separately to set one field
 * without touching any provider.
 */
package city.raketa.delivery.presentation.schedule.hubs;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubsActivity_MembersInjector implements MembersInjector<HubsActivity> {
  private final Provider<HubsContract.Presenter> hubsPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public HubsActivity_MembersInjector(Provider<HubsContract.Presenter> hubsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.hubsPresenterProvider = hubsPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  public static MembersInjector<HubsActivity> create(
      Provider<HubsContract.Presenter> hubsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new HubsActivity_MembersInjector(hubsPresenterProvider, exceptionConverterProvider, appMetricaProvider);}

  /**
   * Providers are queried in a fixed order, presenter, converter, then AppMetrica, and each value
   * is written before the next provider is asked.
   */
  @Override
  public void injectMembers(HubsActivity instance) {
    injectHubsPresenter(instance, hubsPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  public static void injectHubsPresenter(HubsActivity instance,
      HubsContract.Presenter hubsPresenter) {
    instance.hubsPresenter = hubsPresenter;
  }

  public static void injectExceptionConverter(HubsActivity instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  /**
   * Plain field write with no null check; the activity's appMetrica field must be visible from
   * this package for this to compile.
   */
  public static void injectAppMetrica(HubsActivity instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
