/*
 * Builds DeliveredOrdersContract.Presenter by passing a GetDeliveredOrdersReportUseCase to
 * PresenterModule.deliveredOrdersPresenter. This factory has only one dependency, and because the
 * module method runs on every get(), each request receives whatever that method returns on that
 * call.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.reports.usecases.GetDeliveredOrdersReportUseCase;
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_DeliveredOrdersPresenterFactory implements Factory<DeliveredOrdersContract.Presenter> {
  private final PresenterModule module;

  /**
   * Supplies the report use case that the presenter is built from.
   */
  private final Provider<GetDeliveredOrdersReportUseCase> getDeliveredOrdersReportUseCaseProvider;

  public PresenterModule_DeliveredOrdersPresenterFactory(PresenterModule module,
      Provider<GetDeliveredOrdersReportUseCase> getDeliveredOrdersReportUseCaseProvider) {
    this.module = module;
    this.getDeliveredOrdersReportUseCaseProvider = getDeliveredOrdersReportUseCaseProvider;
  }

  @Override
  public DeliveredOrdersContract.Presenter get() {
    // The use case is fetched anew from its provider on every call, and then the module builds the
    // presenter.
    return deliveredOrdersPresenter(module, getDeliveredOrdersReportUseCaseProvider.get());
  }

  /**
   * Stores the module and the provider without resolving the provider.
   */
  public static PresenterModule_DeliveredOrdersPresenterFactory create(PresenterModule module,
      Provider<GetDeliveredOrdersReportUseCase> getDeliveredOrdersReportUseCaseProvider) {
    return new PresenterModule_DeliveredOrdersPresenterFactory(module, getDeliveredOrdersReportUseCaseProvider);
  }

  /**
   * Static form for callers holding the use case already. A null presenter from the module throws
   * NullPointerException.
   */
  public static DeliveredOrdersContract.Presenter deliveredOrdersPresenter(PresenterModule instance,
      GetDeliveredOrdersReportUseCase getDeliveredOrdersReportUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.deliveredOrdersPresenter(getDeliveredOrdersReportUseCase));
  }
}
