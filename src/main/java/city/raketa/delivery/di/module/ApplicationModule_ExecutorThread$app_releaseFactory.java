/*
 * Supplies an RxJava Scheduler by calling ApplicationModule's executorThread$app_release method
 * again on every get(), and rejects a null result. The module passed to the constructor is kept
 * for the factory's whole lifetime.
 */
package city.raketa.delivery.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ExecutorThread$app_releaseFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ExecutorThread$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return executorThread$app_release(module);
  }

  public static ApplicationModule_ExecutorThread$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ExecutorThread$app_releaseFactory(module);
  }

  /**
   * Static form for callers that already hold the module. A null from the module method raises
   * NullPointerException here instead of reaching the injection site.
   */
  public static Scheduler executorThread$app_release(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.executorThread$app_release());
  }
}
