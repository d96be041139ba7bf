/*
 * Provides the UserRepository binding. get() fetches a UserDataRepository from its provider and
 * hands it to the static userRepository, which calls RepositoryModule.userRepository and rejects a
 * null result.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.user.UserDataRepository;
import city.raketa.delivery.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserDataRepository> repositoryProvider;

  public RepositoryModule_UserRepositoryFactory(RepositoryModule module,
      Provider<UserDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserRepository get() {
    return userRepository(module, repositoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the module and provider without calling either.
   */
  public static RepositoryModule_UserRepositoryFactory create(RepositoryModule module,
      Provider<UserDataRepository> repositoryProvider) {
    return new RepositoryModule_UserRepositoryFactory(module, repositoryProvider);
  }

  public static UserRepository userRepository(RepositoryModule instance,
      UserDataRepository repository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null;
    // otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.userRepository(repository));
  }
}
