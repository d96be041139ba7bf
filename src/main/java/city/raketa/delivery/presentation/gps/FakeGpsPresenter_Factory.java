/*
 * Builds FakeGpsPresenter objects from a profile use case and a preferences repository, taking
 * both from providers held since construction.
 */
package city.raketa.delivery.presentation.gps;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeGpsPresenter_Factory implements Factory<FakeGpsPresenter> {
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FakeGpsPresenter_Factory(Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Asks both providers on every call, left to right, and returns a new presenter each time, so
   * nothing is cached here.
   */
  @Override
  public FakeGpsPresenter get() {
    return newInstance(getProfileUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static FakeGpsPresenter_Factory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FakeGpsPresenter_Factory(getProfileUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Lets callers build a presenter from ready objects without providers; the arguments go to the
   * constructor in the same order.
   */
  public static FakeGpsPresenter newInstance(GetProfileUseCase getProfileUseCase,
      PreferencesRepository preferencesRepository) {
    return new FakeGpsPresenter(getProfileUseCase, preferencesRepository);
  }
}
