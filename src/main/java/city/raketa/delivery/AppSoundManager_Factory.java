/*
 * Creates AppSoundManager objects whose only dependency is the Application. get looks up the
 * application through its provider and then calls newInstance, which runs the constructor.
 */
package city.raketa.delivery;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSoundManager_Factory implements Factory<AppSoundManager> {
  private final Provider<Application> applicationProvider;

  public AppSoundManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSoundManager get() {
    return newInstance(applicationProvider.get());
  }

  public static AppSoundManager_Factory create(Provider<Application> applicationProvider) {
    return new AppSoundManager_Factory(applicationProvider);
  }

  /**
   * Lets callers that already hold an Application build an instance without a provider; get uses
   * this same path.
   */
  public static AppSoundManager newInstance(Application application) {
    return new AppSoundManager(application);
  }
}
