/*
 * Makes a PreferencesDataRepository available as the domain PreferencesRepository via
 * RepositoryModule.preferencesRepository. Several presenter factories shown here depend on that
 * interface. The module and one provider are stored when the factory is built. Each get() resolves
 * the provider and runs it through the static preferencesRepository helper, which throws on null.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.data.prefs.PreferencesDataRepository;
import city.raketa.delivery.domain.prefs.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final RepositoryModule module;

  private final Provider<PreferencesDataRepository> repositoryProvider;

  public RepositoryModule_PreferencesRepositoryFactory(RepositoryModule module,
      Provider<PreferencesDataRepository> repositoryProvider) {
    // Stores references without resolving them, so no preferences storage is touched at
    // construction.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreferencesRepository get() {
    // Nothing here caches the result; every call asks the provider and the module again.
    return preferencesRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_PreferencesRepositoryFactory create(RepositoryModule module,
      Provider<PreferencesDataRepository> repositoryProvider) {
    return new RepositoryModule_PreferencesRepositoryFactory(module, repositoryProvider);
  }

  public static PreferencesRepository preferencesRepository(RepositoryModule module,
      PreferencesDataRepository repository) {
    // A null result from the module becomes a NullPointerException with this message, so the
    // presenter factories that depend on this type never receive null from it.
    return Preconditions.checkNotNull(module.preferencesRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
