/*
 * Builds ActiveOrdersContract.Presenter by collecting seven dependencies and handing them to
 * PresenterModule.activeOrdersPresenter. Five of them are order use cases (GetActiveOrdersUseCase,
 * RequestPayByLinkUseCase, VerifySmsCodeUseCase, GetKaspiQRUseCase and
 * UpdateActiveOrderStateUseCase); the other two are GetUserStateUseCase and PreferencesRepository.
 * Every get() resolves all seven and calls the module again, so a request never reuses values from
 * an earlier call. The module is held for the factory's lifetime.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.orders.usecases.GetActiveOrdersUseCase;
import city.raketa.delivery.domain.orders.usecases.GetKaspiQRUseCase;
import city.raketa.delivery.domain.orders.usecases.RequestPayByLinkUseCase;
import city.raketa.delivery.domain.orders.usecases.UpdateActiveOrderStateUseCase;
import city.raketa.delivery.domain.orders.usecases.VerifySmsCodeUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;
import city.raketa.delivery.presentation.orders.active.ActiveOrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ActiveOrdersPresenterFactory implements Factory<ActiveOrdersContract.Presenter> {
  private final PresenterModule module;

  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider;

  private final Provider<RequestPayByLinkUseCase> requestPayByLinkUseCaseProvider;

  private final Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider;

  private final Provider<GetKaspiQRUseCase> getKaspiQRUseCaseProvider;

  private final Provider<UpdateActiveOrderStateUseCase> updateActiveOrderStateUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * The constructor, create and the static method all take the dependencies in the same positional
   * order, with the user-state use case first and the repository last. Because each use case is a
   * distinct type, the compiler rejects any argument placed in the wrong position.
   */
  public PresenterModule_ActiveOrdersPresenterFactory(PresenterModule module,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<RequestPayByLinkUseCase> requestPayByLinkUseCaseProvider,
      Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider,
      Provider<GetKaspiQRUseCase> getKaspiQRUseCaseProvider,
      Provider<UpdateActiveOrderStateUseCase> updateActiveOrderStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.getActiveOrdersUseCaseProvider = getActiveOrdersUseCaseProvider;
    this.requestPayByLinkUseCaseProvider = requestPayByLinkUseCaseProvider;
    this.verifySmsCodeUseCaseProvider = verifySmsCodeUseCaseProvider;
    this.getKaspiQRUseCaseProvider = getKaspiQRUseCaseProvider;
    this.updateActiveOrderStateUseCaseProvider = updateActiveOrderStateUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public ActiveOrdersContract.Presenter get() {
    // All seven providers are queried on every call, left to right in parameter order, before the
    // module method runs. A failure in any one provider stops the presenter from being built, and
    // the providers after it are never read.
    return activeOrdersPresenter(module, getUserStateUseCaseProvider.get(), getActiveOrdersUseCaseProvider.get(), requestPayByLinkUseCaseProvider.get(), verifySmsCodeUseCaseProvider.get(), getKaspiQRUseCaseProvider.get(), updateActiveOrderStateUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Stores the module and the seven providers without reading any of them, so none of these
   * dependencies is resolved until get() is called.
   */
  public static PresenterModule_ActiveOrdersPresenterFactory create(PresenterModule module,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<RequestPayByLinkUseCase> requestPayByLinkUseCaseProvider,
      Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider,
      Provider<GetKaspiQRUseCase> getKaspiQRUseCaseProvider,
      Provider<UpdateActiveOrderStateUseCase> updateActiveOrderStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_ActiveOrdersPresenterFactory(module, getUserStateUseCaseProvider, getActiveOrdersUseCaseProvider, requestPayByLinkUseCaseProvider, verifySmsCodeUseCaseProvider, getKaspiQRUseCaseProvider, updateActiveOrderStateUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Static form for callers that already hold all seven resolved dependencies, called with the
   * same argument order that get() uses. The module's result is passed through
   * checkNotNullFromProvides, so a null presenter throws NullPointerException instead of reaching
   * the injection site.
   */
  public static ActiveOrdersContract.Presenter activeOrdersPresenter(PresenterModule instance,
      GetUserStateUseCase getUserStateUseCase, GetActiveOrdersUseCase getActiveOrdersUseCase,
      RequestPayByLinkUseCase requestPayByLinkUseCase,
      VerifySmsCodeUseCase verifySmsCodeUseCase, GetKaspiQRUseCase getKaspiQRUseCase,
      UpdateActiveOrderStateUseCase updateActiveOrderStateUseCase,
      PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.activeOrdersPresenter(getUserStateUseCase, getActiveOrdersUseCase, requestPayByLinkUseCase, verifySmsCodeUseCase, getKaspiQRUseCase, updateActiveOrderStateUseCase, preferencesRepository));
  }
}
