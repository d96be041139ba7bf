/*
 * Builds the SchedulesContract.Presenter from five collaborators: fetching schedules, generating
 * schedules, reading and setting user state, and preferences. It hands them to
 * PresenterModule.schedulesPresenter. The module and one provider per collaborator are stored when
 * the factory is built. Each get() resolves all five providers in declaration order and passes the
 * results through the static schedulesPresenter helper, which throws if the module returns null.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.schedule.usecases.GenerateSchedulesUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetSchedulesUseCase;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;
import city.raketa.delivery.domain.user.usecases.SetUserStateUseCase;
import city.raketa.delivery.presentation.schedule.schedules.SchedulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_SchedulesPresenterFactory implements Factory<SchedulesContract.Presenter> {
  /**
   * The module performs the construction; this class only supplies arguments in the module
   * method's parameter order.
   */
  private final PresenterModule module;

  private final Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider;

  private final Provider<GenerateSchedulesUseCase> generateSchedulesUseCaseProvider;

  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<SetUserStateUseCase> setUserStateUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Getter and setter use cases for user state arrive as separate providers. Swapping the two
   * type-distinct provider arguments would not compile, but the order matters for readability and
   * for create().
   */
  public PresenterModule_SchedulesPresenterFactory(PresenterModule module,
      Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider,
      Provider<GenerateSchedulesUseCase> generateSchedulesUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<SetUserStateUseCase> setUserStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Assignment only; no provider is called here, so building the factory never triggers building
    // any use case.
    this.module = module;
    this.getSchedulesUseCaseProvider = getSchedulesUseCaseProvider;
    this.generateSchedulesUseCaseProvider = generateSchedulesUseCaseProvider;
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.setUserStateUseCaseProvider = setUserStateUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SchedulesContract.Presenter get() {
    // Java evaluates arguments left to right, so the providers run in the order getSchedules,
    // generateSchedules, getUserState, setUserState, preferences. If, say, the third throws, the
    // last two are never resolved, and the module is never called.
    return schedulesPresenter(module, getSchedulesUseCaseProvider.get(), generateSchedulesUseCaseProvider.get(), getUserStateUseCaseProvider.get(), setUserStateUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * create() just calls the constructor, with the same parameters in the same order.
   */
  public static PresenterModule_SchedulesPresenterFactory create(PresenterModule module,
      Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider,
      Provider<GenerateSchedulesUseCase> generateSchedulesUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<SetUserStateUseCase> setUserStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_SchedulesPresenterFactory(module, getSchedulesUseCaseProvider, generateSchedulesUseCaseProvider, getUserStateUseCaseProvider, setUserStateUseCaseProvider, preferencesRepositoryProvider);
  }

  public static SchedulesContract.Presenter schedulesPresenter(PresenterModule module,
      GetSchedulesUseCase getSchedulesUseCase,
      GenerateSchedulesUseCase generateSchedulesUseCase,
      GetUserStateUseCase getUserStateUseCase,
      SetUserStateUseCase setUserStateUseCase, PreferencesRepository preferencesRepository) {
    // The helper works with instances that are already resolved, so it can be called without
    // providers. checkNotNull turns a null presenter into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.schedulesPresenter(getSchedulesUseCase, generateSchedulesUseCase, getUserStateUseCase, setUserStateUseCase, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
