/*
 * Builds a ReportsRepository on demand. get() pulls a ReportsDataRepository from the provider,
 * passes it to RepositoryModule.reportsRepository and checks the result for null. The static
 * reportsRepository method does the same work for callers that already hold both objects.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.reports.ReportsDataRepository;
import city.raketa.delivery.domain.reports.ReportsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ReportsRepositoryFactory implements Factory<ReportsRepository> {
  private final RepositoryModule module;

  private final Provider<ReportsDataRepository> repositoryProvider;

  public RepositoryModule_ReportsRepositoryFactory(RepositoryModule module,
      Provider<ReportsDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportsRepository get() {
    return reportsRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ReportsRepositoryFactory create(RepositoryModule module,
      Provider<ReportsDataRepository> repositoryProvider) {
    return new RepositoryModule_ReportsRepositoryFactory(module, repositoryProvider);
  }

  public static ReportsRepository reportsRepository(RepositoryModule instance,
      ReportsDataRepository repository) {
    // A null from the module method throws NullPointerException here, so a bad binding fails when
    // the repository is created, not when it is first used.
    return Preconditions.checkNotNullFromProvides(instance.reportsRepository(repository));
  }
}
