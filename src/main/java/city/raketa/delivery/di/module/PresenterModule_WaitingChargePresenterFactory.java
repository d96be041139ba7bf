/*
 * Provides a WaitingChargeContract.Presenter by passing a single waiting-charge report use case to
 * PresenterModule.waitingChargePresenter. The module and that one provider are stored at
 * construction, and each get() resolves the provider and calls the static waitingChargePresenter
 * helper, which refuses a null presenter.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.reports.usecases.GetWaitingChargeReportUseCase;
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_WaitingChargePresenterFactory implements Factory<WaitingChargeContract.Presenter> {
  /**
   * Module whose waitingChargePresenter method builds the result.
   */
  private final PresenterModule module;

  private final Provider<GetWaitingChargeReportUseCase> getWaitingChargeReportUseCaseProvider;

  public PresenterModule_WaitingChargePresenterFactory(PresenterModule module,
      Provider<GetWaitingChargeReportUseCase> getWaitingChargeReportUseCaseProvider) {
    // No null checks; a missing provider fails with a NullPointerException in get().
    this.module = module;
    this.getWaitingChargeReportUseCaseProvider = getWaitingChargeReportUseCaseProvider;
  }

  @Override
  public WaitingChargeContract.Presenter get() {
    // The provider is asked again on every call and nothing is cached here, so repeated calls
    // return whatever the module builds each time.
    return waitingChargePresenter(module, getWaitingChargeReportUseCaseProvider.get());
  }

  public static PresenterModule_WaitingChargePresenterFactory create(PresenterModule module,
      Provider<GetWaitingChargeReportUseCase> getWaitingChargeReportUseCaseProvider) {
    return new PresenterModule_WaitingChargePresenterFactory(module, getWaitingChargeReportUseCaseProvider);
  }

  public static WaitingChargeContract.Presenter waitingChargePresenter(PresenterModule module,
      GetWaitingChargeReportUseCase getWaitingChargeReportUseCase) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.waitingChargePresenter(getWaitingChargeReportUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
