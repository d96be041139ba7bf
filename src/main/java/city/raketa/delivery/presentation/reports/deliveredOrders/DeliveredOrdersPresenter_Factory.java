/*
 * Builds DeliveredOrdersPresenter objects, taking the delivered-orders report use case from a
 * Provider that is held from construction on.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders;

import city.raketa.delivery.domain.reports.usecases.GetDeliveredOrdersReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveredOrdersPresenter_Factory implements Factory<DeliveredOrdersPresenter> {
  private final Provider<GetDeliveredOrdersReportUseCase> getDeliveredOrdersReportUseCaseProvider;

  public DeliveredOrdersPresenter_Factory(
      Provider<GetDeliveredOrdersReportUseCase> getDeliveredOrdersReportUseCaseProvider) {
    this.getDeliveredOrdersReportUseCaseProvider = getDeliveredOrdersReportUseCaseProvider;
  }

  /**
   * Every call gets the use case from the provider again and wraps it in a newly constructed
   * presenter, so repeated calls never return the same presenter.
   */
  @Override
  public DeliveredOrdersPresenter get() {
    return newInstance(getDeliveredOrdersReportUseCaseProvider.get());
  }

  public static DeliveredOrdersPresenter_Factory create(
      Provider<GetDeliveredOrdersReportUseCase> getDeliveredOrdersReportUseCaseProvider) {
    return new DeliveredOrdersPresenter_Factory(getDeliveredOrdersReportUseCaseProvider);
  }

  /**
   * Proxies {@link DeliveredOrdersPresenter#DeliveredOrdersPresenter(
   * GetDeliveredOrdersReportUseCase)}.
   */
  public static DeliveredOrdersPresenter newInstance(
      GetDeliveredOrdersReportUseCase getDeliveredOrdersReportUseCase) {
    return new DeliveredOrdersPresenter(getDeliveredOrdersReportUseCase);
  }
}
