/*
 * Supplies SharedPreferences by passing each get() on to ApplicationModule.sharedPreferences(),
 * with the module fixed when the factory is built.
 */
package city.raketa.delivery.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module);
  }

  public static ApplicationModule_SharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedPreferencesFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from the module's provider method into an immediate
   * NullPointerException, so no class that injects SharedPreferences ever receives null.
   */
  public static SharedPreferences sharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences());
  }
}
