/*
 * Creates WhiteListManager objects that need the Android Application: get() resolves the
 * application from its provider and hands it to newInstance, which constructs the manager. create
 * only stores the provider, so nothing is resolved until get() is called.
 */
package city.raketa.delivery.presentation.whitelist;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteListManager_Factory implements Factory<WhiteListManager> {
  private final Provider<Application> applicationProvider;

  public WhiteListManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WhiteListManager get() {
    return newInstance(applicationProvider.get());
  }

  public static WhiteListManager_Factory create(Provider<Application> applicationProvider) {
    return new WhiteListManager_Factory(applicationProvider);
  }

  public static WhiteListManager newInstance(Application application) {
    return new WhiteListManager(application);
  }
}
