/*
 * Builds PreferencesDataRepository objects for Dagger from a PreferencesManager provider; each
 * get() asks the provider for a manager and wraps it in a new repository.
 */
package city.raketa.delivery.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDataRepository_Factory implements Factory<PreferencesDataRepository> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesDataRepository_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PreferencesDataRepository get() {
    // The provider is consulted on every call, so whether repositories share one manager depends
    // on how that provider is scoped.
    return newInstance(preferencesManagerProvider.get());
  }

  public static PreferencesDataRepository_Factory create(Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesDataRepository_Factory(preferencesManagerProvider);
  }

  public static PreferencesDataRepository newInstance(PreferencesManager preferencesManager) {
    return new PreferencesDataRepository(preferencesManager);
  }
}
