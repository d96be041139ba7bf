/*
 * Supplies a SlotsContract.Presenter from three slot use cases (get, select, cancel) through
 * PresenterModule.slotsPresenter. Unlike most presenter factories shown here, it takes no
 * preferences repository. The providers and module are stored at construction, and each get()
 * resolves all three, then calls the static slotsPresenter helper, which rejects a null presenter.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.schedule.usecases.CancelSlotUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetSlotsUseCase;
import city.raketa.delivery.domain.schedule.usecases.SelectSlotUseCase;
import city.raketa.delivery.presentation.schedule.slots.SlotsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_SlotsPresenterFactory implements Factory<SlotsContract.Presenter> {
  /**
   * Module used for every get(); it decides how the presenter is built.
   */
  private final PresenterModule module;

  private final Provider<GetSlotsUseCase> getSlotsUseCaseProvider;

  private final Provider<SelectSlotUseCase> selectSlotUseCaseProvider;

  private final Provider<CancelSlotUseCase> cancelSlotUseCaseProvider;

  public PresenterModule_SlotsPresenterFactory(PresenterModule module,
      Provider<GetSlotsUseCase> getSlotsUseCaseProvider,
      Provider<SelectSlotUseCase> selectSlotUseCaseProvider,
      Provider<CancelSlotUseCase> cancelSlotUseCaseProvider) {
    // The three providers are stored but not called, so the slot use cases are created only when
    // get() runs.
    this.module = module;
    this.getSlotsUseCaseProvider = getSlotsUseCaseProvider;
    this.selectSlotUseCaseProvider = selectSlotUseCaseProvider;
    this.cancelSlotUseCaseProvider = cancelSlotUseCaseProvider;
  }

  @Override
  public SlotsContract.Presenter get() {
    // Providers are resolved in the order get, select, cancel on each call. A failure in an
    // earlier provider stops the later ones, and no presenter is kept between calls.
    return slotsPresenter(module, getSlotsUseCaseProvider.get(), selectSlotUseCaseProvider.get(), cancelSlotUseCaseProvider.get());
  }

  public static PresenterModule_SlotsPresenterFactory create(PresenterModule module,
      Provider<GetSlotsUseCase> getSlotsUseCaseProvider,
      Provider<SelectSlotUseCase> selectSlotUseCaseProvider,
      Provider<CancelSlotUseCase> cancelSlotUseCaseProvider) {
    // Same as the constructor; create() adds no checks or caching.
    return new PresenterModule_SlotsPresenterFactory(module, getSlotsUseCaseProvider, selectSlotUseCaseProvider, cancelSlotUseCaseProvider);
  }

  public static SlotsContract.Presenter slotsPresenter(PresenterModule module,
      GetSlotsUseCase getSlotsUseCase,
      SelectSlotUseCase selectSlotUseCase, CancelSlotUseCase cancelSlotUseCase) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // passing null on.
    return Preconditions.checkNotNull(module.slotsPresenter(getSlotsUseCase, selectSlotUseCase, cancelSlotUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
