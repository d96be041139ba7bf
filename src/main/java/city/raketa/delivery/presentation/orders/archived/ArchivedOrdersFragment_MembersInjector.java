/*
 * Sets the presenter, exception converter and metrics fields on an ArchivedOrdersFragment that
 * already exists, taking each value from its own Provider. The three providers are fixed at
 * construction. Each injectMembers call asks every provider for a value and passes it to a static
 * setter, so a caller can also set one field alone. The setters write the fields directly, so
 * those fields must be visible within this package.
 */
package city.raketa.delivery.presentation.orders.archived;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedOrdersFragment_MembersInjector implements MembersInjector<ArchivedOrdersFragment> {
  private final Provider<ArchivedOrdersContract.Presenter> archivedOrdersPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public ArchivedOrdersFragment_MembersInjector(
      Provider<ArchivedOrdersContract.Presenter> archivedOrdersPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.archivedOrdersPresenterProvider = archivedOrdersPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  /**
   * Values are fetched in a fixed order: presenter, then converter, then metrics. A null from any
   * provider is stored as is, because no step checks it.
   */
  @Override
  public void injectMembers(ArchivedOrdersFragment instance) {
    injectArchivedOrdersPresenter(instance, archivedOrdersPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  /**
   * Returns the same injector as calling the constructor, built through a static entry point.
   */
  public static MembersInjector<ArchivedOrdersFragment> create(
      Provider<ArchivedOrdersContract.Presenter> archivedOrdersPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new ArchivedOrdersFragment_MembersInjector(
        archivedOrdersPresenterProvider, exceptionConverterProvider, appMetricaProvider);
  }

  public static void injectArchivedOrdersPresenter(
      ArchivedOrdersFragment instance,
      ArchivedOrdersContract.Presenter archivedOrdersPresenter) {
    instance.archivedOrdersPresenter = archivedOrdersPresenter;
  }

  public static void injectExceptionConverter(
      ArchivedOrdersFragment instance, ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  public static void injectAppMetrica(
      ArchivedOrdersFragment instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
