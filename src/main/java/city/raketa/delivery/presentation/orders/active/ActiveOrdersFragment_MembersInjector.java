/*
 * Fills the injectable fields of an existing ActiveOrdersFragment: its presenter, sound manager,
 * exception converter and metrics. The injector keeps four providers from construction, reads them
 * only inside injectMembers and writes each result straight into the fragment. The static inject
 * methods hold the single assignments, so each field can also be set on its own.
 */
package city.raketa.delivery.presentation.orders.active;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.AppSoundManager;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveOrdersFragment_MembersInjector implements MembersInjector<ActiveOrdersFragment> {
  /**
   * Providers, not values, are held, so each injection asks for its dependencies anew.
   */
  private final Provider<ActiveOrdersContract.Presenter> activeOrdersPresenterProvider;

  private final Provider<AppSoundManager> appSoundManagerProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  public ActiveOrdersFragment_MembersInjector(
      Provider<ActiveOrdersContract.Presenter> activeOrdersPresenterProvider,
      Provider<AppSoundManager> appSoundManagerProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    this.activeOrdersPresenterProvider = activeOrdersPresenterProvider;
    this.appSoundManagerProvider = appSoundManagerProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
    this.appMetricaProvider = appMetricaProvider;
  }

  public static MembersInjector<ActiveOrdersFragment> create(
      Provider<ActiveOrdersContract.Presenter> activeOrdersPresenterProvider,
      Provider<AppSoundManager> appSoundManagerProvider,
      Provider<ExceptionConverter> exceptionConverterProvider,
      Provider<AppMetrica> appMetricaProvider) {
    return new ActiveOrdersFragment_MembersInjector(
        activeOrdersPresenterProvider, appSoundManagerProvider, exceptionConverterProvider, appMetricaProvider);
  }

  /**
   * Reads providers and writes fields one pair at a time in this order; if a provider throws, the
   * fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(ActiveOrdersFragment instance) {
    injectActiveOrdersPresenter(instance, activeOrdersPresenterProvider.get());
    injectAppSoundManager(instance, appSoundManagerProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
  }

  /**
   * Direct field writes mean the fragment's fields cannot be private; null arguments are stored
   * without a check.
   */
  public static void injectActiveOrdersPresenter(ActiveOrdersFragment instance,
      ActiveOrdersContract.Presenter activeOrdersPresenter) {
    instance.activeOrdersPresenter = activeOrdersPresenter;
  }

  public static void injectAppSoundManager(ActiveOrdersFragment instance,
      AppSoundManager appSoundManager) {
    instance.appSoundManager = appSoundManager;
  }

  public static void injectExceptionConverter(ActiveOrdersFragment instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }

  /**
   * Like the other writes, this replaces any value already set.
   */
  public static void injectAppMetrica(ActiveOrdersFragment instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }
}
