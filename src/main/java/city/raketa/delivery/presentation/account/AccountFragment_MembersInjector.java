/*
 * Fills the accountPresenter and exceptionConverter fields of an AccountFragment that already
 * exists, rather than constructing one. injectMembers pulls one value from each provider and
 * writes it through the static inject methods. These methods assign the fields directly, so the
 * fields cannot be private.
 */
package city.raketa.delivery.presentation.account;

import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountContract.Presenter> accountPresenterProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  public AccountFragment_MembersInjector(Provider<AccountContract.Presenter> accountPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    this.accountPresenterProvider = accountPresenterProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountContract.Presenter> accountPresenterProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    return new AccountFragment_MembersInjector(accountPresenterProvider, exceptionConverterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // The presenter is resolved and assigned before the converter. A null instance throws a
    // NullPointerException at the first assignment, after the presenter provider has already been
    // called.
    injectAccountPresenter(instance, accountPresenterProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
  }

  public static void injectAccountPresenter(AccountFragment instance,
      AccountContract.Presenter accountPresenter) {
    instance.accountPresenter = accountPresenter;
  }

  public static void injectExceptionConverter(AccountFragment instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }
}
