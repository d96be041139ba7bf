/*
 * Produces SchedulesPresenter objects for Dagger from five dependencies: use cases for getting and
 * generating schedules, for getting and setting user state, and a PreferencesRepository. Each
 * dependency has its own provider kept in a final field. get() reads all five providers and passes
 * their values to newInstance, whose argument order matches the presenter constructor, so every
 * get() returns a newly built presenter. create and newInstance are static alternatives: the first
 * wraps providers in a factory, the second builds a presenter straight from values already in
 * hand.
 */
package city.raketa.delivery.presentation.schedule.schedules;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.schedule.usecases.GenerateSchedulesUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetSchedulesUseCase;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;
import city.raketa.delivery.domain.user.usecases.SetUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulesPresenter_Factory implements Factory<SchedulesPresenter> {
  private final Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider;

  private final Provider<GenerateSchedulesUseCase> generateSchedulesUseCaseProvider;

  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<SetUserStateUseCase> setUserStateUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SchedulesPresenter_Factory(Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider,
      Provider<GenerateSchedulesUseCase> generateSchedulesUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<SetUserStateUseCase> setUserStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getSchedulesUseCaseProvider = getSchedulesUseCaseProvider;
    this.generateSchedulesUseCaseProvider = generateSchedulesUseCaseProvider;
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.setUserStateUseCaseProvider = setUserStateUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Providers are read left to right, from getSchedules to preferences, so the order in which any
   * of them do work on first use follows that sequence.
   */
  @Override
  public SchedulesPresenter get() {
    return newInstance(getSchedulesUseCaseProvider.get(), generateSchedulesUseCaseProvider.get(), getUserStateUseCaseProvider.get(), setUserStateUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SchedulesPresenter_Factory create(
      Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider,
      Provider<GenerateSchedulesUseCase> generateSchedulesUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<SetUserStateUseCase> setUserStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SchedulesPresenter_Factory(getSchedulesUseCaseProvider, generateSchedulesUseCaseProvider, getUserStateUseCaseProvider, setUserStateUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * All five arguments go to the constructor in the same order without checks; keep this order in
   * step with the SchedulesPresenter constructor when either changes.
   */
  public static SchedulesPresenter newInstance(GetSchedulesUseCase getSchedulesUseCase,
      GenerateSchedulesUseCase generateSchedulesUseCase,
      GetUserStateUseCase getUserStateUseCase, SetUserStateUseCase setUserStateUseCase,
      PreferencesRepository preferencesRepository) {
    return new SchedulesPresenter(getSchedulesUseCase, generateSchedulesUseCase, getUserStateUseCase, setUserStateUseCase, preferencesRepository);
  }
}
