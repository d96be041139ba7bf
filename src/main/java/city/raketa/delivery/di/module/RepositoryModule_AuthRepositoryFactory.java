/*
 * Binds the domain AuthRepository type to an AuthDataRepository instance by passing the resolved
 * data repository to RepositoryModule.authRepository. Each get() asks the stored provider and runs
 * the result through the static authRepository helper, which throws if the module returns null.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.auth.AuthDataRepository;
import city.raketa.delivery.domain.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_AuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthDataRepository> repositoryProvider;

  public RepositoryModule_AuthRepositoryFactory(RepositoryModule module,
      Provider<AuthDataRepository> repositoryProvider) {
    // Stored only; the data repository is not resolved until get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Whether callers share one repository depends on the provider's scope, since this class keeps
    // no instance.
    return authRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_AuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthDataRepository> repositoryProvider) {
    return new RepositoryModule_AuthRepositoryFactory(module, repositoryProvider);
  }

  public static AuthRepository authRepository(RepositoryModule module,
      AuthDataRepository repository) {
    // The module may return the data repository as the interface or wrap it. Either way, a null
    // result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.authRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
