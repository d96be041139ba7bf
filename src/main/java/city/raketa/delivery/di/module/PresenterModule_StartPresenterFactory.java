/*
 * Produces the StartContract.Presenter by giving PresenterModule.startPresenter a
 * WhiteListManager, an EmulatorDetector and a preferences repository. These are helper objects
 * rather than use cases. The factory keeps one provider for each, plus the module. Each get()
 * resolves the three providers and routes the results through the static startPresenter helper,
 * which throws on a null result.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.presentation.emulator.EmulatorDetector;
import city.raketa.delivery.presentation.start.StartContract;
import city.raketa.delivery.presentation.whitelist.WhiteListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_StartPresenterFactory implements Factory<StartContract.Presenter> {
  /**
   * Module holding the construction logic for the start presenter.
   */
  private final PresenterModule module;

  private final Provider<WhiteListManager> whiteListManagerProvider;

  private final Provider<EmulatorDetector> emulatorDetectorProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_StartPresenterFactory(PresenterModule module,
      Provider<WhiteListManager> whiteListManagerProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Only references are stored here; the whitelist manager, emulator detector and repository are
    // not created until get() is called.
    this.module = module;
    this.whiteListManagerProvider = whiteListManagerProvider;
    this.emulatorDetectorProvider = emulatorDetectorProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public StartContract.Presenter get() {
    // The whitelist manager is resolved first, then the emulator detector, then the preferences
    // repository. If one provider throws, the later ones are skipped and no presenter is built.
    return startPresenter(module, whiteListManagerProvider.get(), emulatorDetectorProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PresenterModule_StartPresenterFactory create(PresenterModule module,
      Provider<WhiteListManager> whiteListManagerProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Thin static route to the constructor; both forms give identical factories.
    return new PresenterModule_StartPresenterFactory(module, whiteListManagerProvider, emulatorDetectorProvider, preferencesRepositoryProvider);
  }

  public static StartContract.Presenter startPresenter(PresenterModule module,
      WhiteListManager whiteListManager, EmulatorDetector emulatorDetector,
      PreferencesRepository preferencesRepository) {
    // checkNotNull returns the module's presenter unchanged, or throws a NullPointerException with
    // this message if it is null.
    return Preconditions.checkNotNull(module.startPresenter(whiteListManager, emulatorDetector, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
