/*
 * Builds SlotsPresenter objects for Dagger from three use cases: getting, selecting and cancelling
 * slots. get() asks the three stored providers for values and passes them to newInstance, which
 * calls the presenter constructor, so each call yields a new presenter. create wraps the
 * providers, while newInstance serves callers that already hold the use cases.
 */
package city.raketa.delivery.presentation.schedule.slots;

import city.raketa.delivery.domain.schedule.usecases.CancelSlotUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetSlotsUseCase;
import city.raketa.delivery.domain.schedule.usecases.SelectSlotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlotsPresenter_Factory implements Factory<SlotsPresenter> {
  private final Provider<GetSlotsUseCase> getSlotsUseCaseProvider;

  private final Provider<SelectSlotUseCase> selectSlotUseCaseProvider;

  private final Provider<CancelSlotUseCase> cancelSlotUseCaseProvider;

  public SlotsPresenter_Factory(Provider<GetSlotsUseCase> getSlotsUseCaseProvider,
      Provider<SelectSlotUseCase> selectSlotUseCaseProvider,
      Provider<CancelSlotUseCase> cancelSlotUseCaseProvider) {
    this.getSlotsUseCaseProvider = getSlotsUseCaseProvider;
    this.selectSlotUseCaseProvider = selectSlotUseCaseProvider;
    this.cancelSlotUseCaseProvider = cancelSlotUseCaseProvider;
  }

  /**
   * Providers are read in the order get, select, cancel, matching the constructor's parameter
   * order.
   */
  @Override
  public SlotsPresenter get() {
    return newInstance(getSlotsUseCaseProvider.get(), selectSlotUseCaseProvider.get(), cancelSlotUseCaseProvider.get());
  }

  public static SlotsPresenter_Factory create(
      Provider<GetSlotsUseCase> getSlotsUseCaseProvider,
      Provider<SelectSlotUseCase> selectSlotUseCaseProvider,
      Provider<CancelSlotUseCase> cancelSlotUseCaseProvider) {
    return new SlotsPresenter_Factory(getSlotsUseCaseProvider, selectSlotUseCaseProvider, cancelSlotUseCaseProvider);
  }

  /**
   * No checks are made here; the three values reach the constructor exactly as given.
   */
  public static SlotsPresenter newInstance(GetSlotsUseCase getSlotsUseCase,
      SelectSlotUseCase selectSlotUseCase, CancelSlotUseCase cancelSlotUseCase) {
    return new SlotsPresenter(getSlotsUseCase, selectSlotUseCase, cancelSlotUseCase);
  }
}
