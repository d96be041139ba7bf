/*
 * Fills the three injectable fields of an already constructed AppLocationService from Dagger
 * providers. The constructor or create only stores the providers. injectMembers then calls get on
 * each provider in a fixed order (use case, preferences, whitelist manager) and passes each result
 * to a static setter that writes the field directly. The setters can also be called alone to set
 * one field.
 */
package city.raketa.delivery;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.SendLocationUseCase;
import city.raketa.delivery.presentation.whitelist.WhiteListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLocationService_MembersInjector implements MembersInjector<AppLocationService> {
  private final Provider<SendLocationUseCase> sendLocationUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<WhiteListManager> whiteListManagerProvider;

  public AppLocationService_MembersInjector(
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<WhiteListManager> whiteListManagerProvider) {
    this.sendLocationUseCaseProvider = sendLocationUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.whiteListManagerProvider = whiteListManagerProvider;
  }

  public static MembersInjector<AppLocationService> create(
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<WhiteListManager> whiteListManagerProvider) {
    return new AppLocationService_MembersInjector(sendLocationUseCaseProvider, preferencesRepositoryProvider, whiteListManagerProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether services share objects depends on
   * how the providers are scoped. A null instance fails with a NullPointerException at the first
   * field write, after the first provider has already been queried.
   */
  @Override
  public void injectMembers(AppLocationService instance) {
    injectSendLocationUseCase(instance, sendLocationUseCaseProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectWhiteListManager(instance, whiteListManagerProvider.get());
  }

  /**
   * The assignment compiles only while the target field on AppLocationService is not private, so
   * making it private breaks this class.
   */
  public static void injectSendLocationUseCase(AppLocationService instance,
      SendLocationUseCase sendLocationUseCase) {
    instance.sendLocationUseCase = sendLocationUseCase;
  }

  public static void injectPreferencesRepository(AppLocationService instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectWhiteListManager(AppLocationService instance,
      WhiteListManager whiteListManager) {
    instance.whiteListManager = whiteListManager;
  }
}
