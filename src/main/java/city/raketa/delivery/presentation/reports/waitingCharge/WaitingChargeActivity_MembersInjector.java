/*
 * Fills the presenter and exception-converter fields of a WaitingChargeActivity through Dagger's
 * MembersInjector contract. The constructor or create keeps two providers, and injectMembers asks
 * each one for a value and passes it to the matching static setter, which writes straight into the
 * activity's field. Since the setters assign fields directly, those fields must be reachable from
 * this package.
 */
package city.raketa.delivery.presentation.reports.waitingCharge;

import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingChargeActivity_MembersInjector implements MembersInjector<WaitingChargeActivity> {
  private final Provider<WaitingChargeContract.Presenter> waitingChargePresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  public WaitingChargeActivity_MembersInjector(
      Provider<WaitingChargeContract.Presenter> waitingChargePresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    this.waitingChargePresenterProvider = waitingChargePresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
  }

  /**
   * Returns a fresh injector over the same two providers; nothing is cached between calls.
   */
  public static MembersInjector<WaitingChargeActivity> create(
      Provider<WaitingChargeContract.Presenter> waitingChargePresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    return new WaitingChargeActivity_MembersInjector(waitingChargePresenterProvider, exceptionConverterProvider);}

  @Override
  public void injectMembers(WaitingChargeActivity instance) {
    injectWaitingChargePresenter(instance, waitingChargePresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
  }

  /**
   * Callable on its own to set one field from a value already in hand, bypassing the providers;
   * there is no null check, so null is stored as given.
   */
  public static void injectWaitingChargePresenter(WaitingChargeActivity instance,
      WaitingChargeContract.Presenter waitingChargePresenter) {
    instance.waitingChargePresenter = waitingChargePresenter;
  }

  public static void injectExceptionConverter(WaitingChargeActivity instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }
}
