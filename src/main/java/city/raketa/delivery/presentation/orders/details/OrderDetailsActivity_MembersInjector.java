/*
 * Sets the presenter and exception converter fields on an existing OrderDetailsActivity, taking
 * each value from a Provider fixed at construction. injectMembers asks both providers for values
 * on every call and passes them to static setters, which write the activity's package-visible
 * fields directly. The setters can also be called alone to set a single field.
 */
package city.raketa.delivery.presentation.orders.details;

import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector
    implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsContract.Presenter> orderDetailsPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  public OrderDetailsActivity_MembersInjector(
      Provider<OrderDetailsContract.Presenter> orderDetailsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
  }

  /**
   * The presenter is fetched and assigned before the converter. Neither value is checked for null,
   * so a null is stored as is.
   */
  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    injectOrderDetailsPresenter(instance, orderDetailsPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<OrderDetailsContract.Presenter> orderDetailsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    return new OrderDetailsActivity_MembersInjector(
        orderDetailsPresenterProvider, exceptionConverterProvider);
  }

  public static void injectOrderDetailsPresenter(
      OrderDetailsActivity instance,
      OrderDetailsContract.Presenter orderDetailsPresenter) {
    instance.orderDetailsPresenter = orderDetailsPresenter;
  }

  public static void injectExceptionConverter(
      OrderDetailsActivity instance, ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }
}
