/*
 * Sets the presenter and exception converter fields on an existing DeliveredOrdersActivity, taking
 * each value from a Provider fixed at construction. injectMembers pulls one value from each
 * provider per call and passes it to a static setter. The setters assign the activity's
 * package-visible fields directly and can also be used one at a time.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders;

import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveredOrdersActivity_MembersInjector
    implements MembersInjector<DeliveredOrdersActivity> {
  private final Provider<DeliveredOrdersContract.Presenter> deliveredOrdersPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  public DeliveredOrdersActivity_MembersInjector(
      Provider<DeliveredOrdersContract.Presenter> deliveredOrdersPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    this.deliveredOrdersPresenterProvider = deliveredOrdersPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
  }

  /**
   * The presenter is set first and the converter second. A null supplied by either provider is
   * written without any check.
   */
  @Override
  public void injectMembers(DeliveredOrdersActivity instance) {
    injectDeliveredOrdersPresenter(instance, deliveredOrdersPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
  }

  public static MembersInjector<DeliveredOrdersActivity> create(
      Provider<DeliveredOrdersContract.Presenter> deliveredOrdersPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    return new DeliveredOrdersActivity_MembersInjector(
        deliveredOrdersPresenterProvider, exceptionConverterProvider);
  }

  public static void injectDeliveredOrdersPresenter(
      DeliveredOrdersActivity instance,
      DeliveredOrdersContract.Presenter deliveredOrdersPresenter) {
    instance.deliveredOrdersPresenter = deliveredOrdersPresenter;
  }

  public static void injectExceptionConverter(
      DeliveredOrdersActivity instance, ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }
}
