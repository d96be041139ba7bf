/*
 * Sets the presenter and exception converter fields on an existing ReportsFragment, taking each
 * value from a Provider fixed at construction. injectMembers pulls one value from each provider
 * per call and hands it to a static setter. The setters assign the fragment's package-visible
 * fields directly and can also be called on their own.
 */
package city.raketa.delivery.presentation.reports.general;

import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<ReportsContract.Presenter> reportsPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  public ReportsFragment_MembersInjector(
      Provider<ReportsContract.Presenter> reportsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    this.reportsPresenterProvider = reportsPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
  }

  /**
   * The presenter is assigned before the converter, and neither value is checked for null before
   * it is stored.
   */
  @Override
  public void injectMembers(ReportsFragment instance) {
    injectReportsPresenter(instance, reportsPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<ReportsContract.Presenter> reportsPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    return new ReportsFragment_MembersInjector(
        reportsPresenterProvider, exceptionConverterProvider);
  }

  public static void injectReportsPresenter(
      ReportsFragment instance, ReportsContract.Presenter reportsPresenter) {
    instance.reportsPresenter = reportsPresenter;
  }

  public static void injectExceptionConverter(
      ReportsFragment instance, ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }
}
