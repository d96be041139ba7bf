/*
 * Fills the injectable fields of an existing MainActivity with its presenter, sound manager,
 * metrics and exception converter. Providers are stored at construction and read only when
 * injectMembers runs, so each injection gets whatever the providers return at that moment. The
 * static per-field methods perform the plain assignments and can be used on their own.
 */
package city.raketa.delivery.presentation.main;

import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.AppSoundManager;
import city.raketa.delivery.presentation.base.ExceptionConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Presenter> mainPresenterProvider;

  private final Provider<AppSoundManager> appSoundManagerProvider;

  private final Provider<AppMetrica> appMetricaProvider;

  private final Provider<ExceptionConverter> exceptionConverterProvider;

  public MainActivity_MembersInjector(Provider<MainContract.Presenter> mainPresenterProvider,
      Provider<AppSoundManager> appSoundManagerProvider, Provider<AppMetrica> appMetricaProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.appSoundManagerProvider = appSoundManagerProvider;
    this.appMetricaProvider = appMetricaProvider;
    this.exceptionConverterProvider = exceptionConverterProvider;
  }

  /**
   * Wraps the given providers in a new injector on every call; the argument order mirrors the
   * constructor's.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainContract.Presenter> mainPresenterProvider,
      Provider<AppSoundManager> appSoundManagerProvider, Provider<AppMetrica> appMetricaProvider,
      Provider<ExceptionConverter> exceptionConverterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, appSoundManagerProvider, appMetricaProvider, exceptionConverterProvider);
  }

  /**
   * The order of the four provider reads is fixed; if one throws, the fields after it are not
   * written.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectAppSoundManager(instance, appSoundManagerProvider.get());
    injectAppMetrica(instance, appMetricaProvider.get());
    injectExceptionConverter(instance, exceptionConverterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must remain accessible from this package; a null
   * value is stored as is.
   */
  public static void injectMainPresenter(MainActivity instance,
      MainContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectAppSoundManager(MainActivity instance,
      AppSoundManager appSoundManager) {
    instance.appSoundManager = appSoundManager;
  }

  public static void injectAppMetrica(MainActivity instance, AppMetrica appMetrica) {
    instance.appMetrica = appMetrica;
  }

  public static void injectExceptionConverter(MainActivity instance,
      ExceptionConverter exceptionConverter) {
    instance.exceptionConverter = exceptionConverter;
  }
}
