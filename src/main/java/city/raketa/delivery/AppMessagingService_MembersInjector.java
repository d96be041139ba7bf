/*
 * Sets the preferences repository, push-token use case and sound manager on an AppMessagingService
 * that already exists. The constructor or create keeps the three providers. Each injectMembers
 * call draws one value from every provider in declaration order and assigns it through a static
 * setter. Dagger, or a test, can call these setters directly to replace one dependency.
 */
package city.raketa.delivery;

import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMessagingService_MembersInjector implements MembersInjector<AppMessagingService> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<AppSoundManager> appSoundManagerProvider;

  public AppMessagingService_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<AppSoundManager> appSoundManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.appSoundManagerProvider = appSoundManagerProvider;
  }

  public static MembersInjector<AppMessagingService> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<AppSoundManager> appSoundManagerProvider) {
    return new AppMessagingService_MembersInjector(preferencesRepositoryProvider, sendPushTokenUseCaseProvider, appSoundManagerProvider);
  }

  /**
   * A fresh get is made on every provider for each instance injected. Nothing here caches a value,
   * so any sharing comes from the provider's own scope.
   */
  @Override
  public void injectMembers(AppMessagingService instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectSendPushTokenUseCase(instance, sendPushTokenUseCaseProvider.get());
    injectAppSoundManager(instance, appSoundManagerProvider.get());
  }

  public static void injectPreferencesRepository(AppMessagingService instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectSendPushTokenUseCase(AppMessagingService instance,
      SendPushTokenUseCase sendPushTokenUseCase) {
    instance.sendPushTokenUseCase = sendPushTokenUseCase;
  }

  /**
   * Writes the field directly, which needs the field on AppMessagingService to stay visible within
   * this package.
   */
  public static void injectAppSoundManager(AppMessagingService instance,
      AppSoundManager appSoundManager) {
    instance.appSoundManager = appSoundManager;
  }
}
