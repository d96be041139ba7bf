/*
 * Builds AppMetrica instances from the Application supplied by a provider. get asks for the
 * application each time and constructs a new AppMetrica through newInstance.
 */
package city.raketa.delivery;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMetrica_Factory implements Factory<AppMetrica> {
  private final Provider<Application> applicationProvider;

  public AppMetrica_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppMetrica get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Returns a new factory on every call, and the provider is not read until get runs.
   */
  public static AppMetrica_Factory create(Provider<Application> applicationProvider) {
    return new AppMetrica_Factory(applicationProvider);
  }

  public static AppMetrica newInstance(Application application) {
    return new AppMetrica(application);
  }
}
