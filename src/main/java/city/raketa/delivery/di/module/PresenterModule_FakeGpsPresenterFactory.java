/*
 * Supplies a FakeGpsContract.Presenter by passing a profile use case and a preferences repository
 * to PresenterModule.fakeGpsPresenter. The factory is built once, through the constructor or
 * create(), and keeps the module and both providers. Each get() then pulls current values from the
 * providers and sends them through the static fakeGpsPresenter helper, which refuses a null
 * result.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;
import city.raketa.delivery.presentation.gps.FakeGpsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_FakeGpsPresenterFactory implements Factory<FakeGpsContract.Presenter> {
  /**
   * The module's fakeGpsPresenter method decides how the presenter is built; this class only
   * collects its arguments.
   */
  private final PresenterModule module;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_FakeGpsPresenterFactory(PresenterModule module,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public FakeGpsContract.Presenter get() {
    // Both providers are asked again on every call, left to right, and nothing here keeps the
    // result between calls.
    return fakeGpsPresenter(module, getProfileUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PresenterModule_FakeGpsPresenterFactory create(PresenterModule module,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_FakeGpsPresenterFactory(module, getProfileUseCaseProvider, preferencesRepositoryProvider);
  }

  public static FakeGpsContract.Presenter fakeGpsPresenter(PresenterModule module,
      GetProfileUseCase getProfileUseCase, PreferencesRepository preferencesRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message;
    // otherwise the presenter passes through unchanged.
    return Preconditions.checkNotNull(module.fakeGpsPresenter(getProfileUseCase, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
