/*
 * Builds WaitingChargePresenter objects for Dagger: get() pulls a GetWaitingChargeReportUseCase
 * from the stored provider and hands it to newInstance, which calls the presenter's constructor.
 * Each call to get() therefore yields a new presenter.
 */
package city.raketa.delivery.presentation.reports.waitingCharge;

import city.raketa.delivery.domain.reports.usecases.GetWaitingChargeReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingChargePresenter_Factory implements Factory<WaitingChargePresenter> {
  private final Provider<GetWaitingChargeReportUseCase> getWaitingChargeReportUseCaseProvider;

  public WaitingChargePresenter_Factory(
      Provider<GetWaitingChargeReportUseCase> getWaitingChargeReportUseCaseProvider) {
    this.getWaitingChargeReportUseCaseProvider = getWaitingChargeReportUseCaseProvider;
  }

  @Override
  public WaitingChargePresenter get() {
    return newInstance(getWaitingChargeReportUseCaseProvider.get());
  }

  public static WaitingChargePresenter_Factory create(
      Provider<GetWaitingChargeReportUseCase> getWaitingChargeReportUseCaseProvider) {
    return new WaitingChargePresenter_Factory(getWaitingChargeReportUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case; the argument reaches the constructor
   * unchecked.
   */
  public static WaitingChargePresenter newInstance(
      GetWaitingChargeReportUseCase getWaitingChargeReportUseCase) {
    return new WaitingChargePresenter(getWaitingChargeReportUseCase);
  }
}
