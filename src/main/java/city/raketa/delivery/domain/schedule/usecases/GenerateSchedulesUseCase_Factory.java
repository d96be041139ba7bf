/*
 * Supplies GenerateSchedulesUseCase objects to Dagger from two Scheduler providers only, with no
 * repository. Both are read afresh on each get() call and passed to newInstance(), which calls the
 * constructor.
 */
package city.raketa.delivery.domain.schedule.usecases;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GenerateSchedulesUseCase_Factory implements Factory<GenerateSchedulesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public GenerateSchedulesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public GenerateSchedulesUseCase get() {
    // The executor provider is read before the UI one; both yield Scheduler, so this order and the
    // one in newInstance are all that keep them apart.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get());
  }

  public static GenerateSchedulesUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new GenerateSchedulesUseCase_Factory(executorThreadProvider, uiThreadProvider);
  }

  public static GenerateSchedulesUseCase newInstance(Scheduler executorThread, Scheduler uiThread) {
    return new GenerateSchedulesUseCase(executorThread, uiThread);
  }
}
