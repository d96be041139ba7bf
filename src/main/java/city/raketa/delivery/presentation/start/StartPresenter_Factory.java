/*
 * Builds StartPresenter objects from three providers: the whitelist manager, the emulator detector
 * and the preferences repository. get() pulls one value from each provider and passes them to
 * newInstance, which calls the presenter constructor in that same order. create only stores the
 * providers, so no dependency is resolved until get() runs.
 */
package city.raketa.delivery.presentation.start;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.presentation.emulator.EmulatorDetector;
import city.raketa.delivery.presentation.whitelist.WhiteListManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<WhiteListManager> whiteListManagerProvider;

  private final Provider<EmulatorDetector> emulatorDetectorProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public StartPresenter_Factory(Provider<WhiteListManager> whiteListManagerProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.whiteListManagerProvider = whiteListManagerProvider;
    this.emulatorDetectorProvider = emulatorDetectorProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public StartPresenter get() {
    // Each call asks all three providers afresh, so how long the dependencies live is decided by
    // those providers, not by this factory.
    return newInstance(whiteListManagerProvider.get(), emulatorDetectorProvider.get(), preferencesRepositoryProvider.get());
  }

  public static StartPresenter_Factory create(
      Provider<WhiteListManager> whiteListManagerProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new StartPresenter_Factory(whiteListManagerProvider, emulatorDetectorProvider, preferencesRepositoryProvider);
  }

  /**
   * Usable without providers when the caller already has the three dependencies; the argument
   * order must match the StartPresenter constructor.
   */
  public static StartPresenter newInstance(WhiteListManager whiteListManager,
      EmulatorDetector emulatorDetector, PreferencesRepository preferencesRepository) {
    return new StartPresenter(whiteListManager, emulatorDetector, preferencesRepository);
  }
}
