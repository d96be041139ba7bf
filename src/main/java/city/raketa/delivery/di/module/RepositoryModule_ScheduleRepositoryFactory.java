/*
 * Turns a ScheduleDataRepository into the ScheduleRepository binding through
 * RepositoryModule.scheduleRepository. Each get() call fetches a value from repositoryProvider and
 * runs it through the static scheduleRepository, which null-checks what the module returns.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.schedule.ScheduleDataRepository;
import city.raketa.delivery.domain.schedule.ScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final RepositoryModule module;

  private final Provider<ScheduleDataRepository> repositoryProvider;

  public RepositoryModule_ScheduleRepositoryFactory(RepositoryModule module,
      Provider<ScheduleDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleRepository get() {
    // The provider is queried on every call, so whether callers share one repository depends on
    // that provider, not on this factory.
    return scheduleRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ScheduleRepositoryFactory create(RepositoryModule module,
      Provider<ScheduleDataRepository> repositoryProvider) {
    return new RepositoryModule_ScheduleRepositoryFactory(module, repositoryProvider);
  }

  public static ScheduleRepository scheduleRepository(RepositoryModule instance,
      ScheduleDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.scheduleRepository(repository));
  }
}
