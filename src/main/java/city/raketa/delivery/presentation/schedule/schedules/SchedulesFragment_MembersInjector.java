/*
 * Supplies a SchedulesFragment with its schedules presenter, ExceptionConverter and AppMetrica via
 * Dagger's MembersInjector. Providers for all three are stored at construction, and injectMembers
 * takes one value from each and hands it to a static setter that writes the fragment's field. No
 * field is checked or read back, so whatever a provider returns, null included, ends up in the
 * fragment.
 */
package city.raketa.delivery.presentation.schedule.schedules;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulesFragment_MembersInjector implements MembersInjector<SchedulesFragment> {
  private final Provider<SchedulesContract.Presenter> schedulesPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public SchedulesFragment_MembersInjector(
      Provider<SchedulesContract.Presenter> schedulesPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.schedulesPresenterProvider = schedulesPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  public static MembersInjector<SchedulesFragment> create(
      Provider<SchedulesContract.Presenter> schedulesPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new SchedulesFragment_MembersInjector(schedulesPresenterProvider, exceptionConverterProvider, appMetricaProvider);}

  /**
   * Calling this again replaces all three fields with fresh provider values; the order is
   * presenter, converter, AppMetrica.
   */
  @Override
  public void injectMembers(SchedulesFragment instance) {
    injectSchedulesPresenter(instance, schedulesPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  /**
   * Standalone setter for tests or manual wiring; it only assigns the field and leaves the other
   * two untouched.
   */
  public static void injectSchedulesPresenter(SchedulesFragment instance,
      SchedulesContract.Presenter schedulesPresenter) {
    instance.schedulesPresenter = schedulesPresenter;
  }

  public static void injectExceptionConverter(SchedulesFragment instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  /**
   * Same direct assignment as the other setters, so the fragment's appMetrica field must be
   * package-visible.
   */
  public static void injectAppMetrica(SchedulesFragment instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
