/*
 * Supplies the Scheduler that ApplicationModule's uiThread$app_release method returns. Its only
 * difference from the executor Scheduler factory, which yields the same type, is which module
 * method it calls.
 */
package city.raketa.delivery.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_UiThread$app_releaseFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_UiThread$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return uiThread$app_release(module);
  }

  public static ApplicationModule_UiThread$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_UiThread$app_releaseFactory(module);
  }

  /**
   * The module method runs anew on each call, and a null return throws NullPointerException from
   * checkNotNullFromProvides.
   */
  public static Scheduler uiThread$app_release(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.uiThread$app_release());
  }
}
