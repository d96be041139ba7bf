/*
 * Creates ActiveOrdersPresenter objects from seven dependencies: user state, active-order loading,
 * pay-by-link requests, SMS code checks, Kaspi QR retrieval, order state updates and preferences.
 * Each dependency arrives as a provider stored at construction, so nothing is resolved until get()
 * runs. get() reads all seven providers and hands the results to newInstance, which calls the
 * presenter's constructor. create() is a static way to build the factory itself.
 */
package city.raketa.delivery.presentation.orders.active;

import city.raketa.delivery.domain.orders.usecases.GetActiveOrdersUseCase;
import city.raketa.delivery.domain.orders.usecases.GetKaspiQRUseCase;
import city.raketa.delivery.domain.orders.usecases.RequestPayByLinkUseCase;
import city.raketa.delivery.domain.orders.usecases.UpdateActiveOrderStateUseCase;
import city.raketa.delivery.domain.orders.usecases.VerifySmsCodeUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrdersPresenter_Factory implements Factory<ActiveOrdersPresenter> {
  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider;

  private final Provider<RequestPayByLinkUseCase> requestPayByLinkUseCaseProvider;

  private final Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider;

  private final Provider<GetKaspiQRUseCase> getKaspiQRUseCaseProvider;

  private final Provider<UpdateActiveOrderStateUseCase> updateActiveOrderStateUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Stores the providers without reading or checking them, so a null provider only fails later,
   * when get() calls it.
   */
  public ActiveOrdersPresenter_Factory(
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<RequestPayByLinkUseCase> requestPayByLinkUseCaseProvider,
      Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider,
      Provider<GetKaspiQRUseCase> getKaspiQRUseCaseProvider,
      Provider<UpdateActiveOrderStateUseCase> updateActiveOrderStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.getActiveOrdersUseCaseProvider = getActiveOrdersUseCaseProvider;
    this.requestPayByLinkUseCaseProvider = requestPayByLinkUseCaseProvider;
    this.verifySmsCodeUseCaseProvider = verifySmsCodeUseCaseProvider;
    this.getKaspiQRUseCaseProvider = getKaspiQRUseCaseProvider;
    this.updateActiveOrderStateUseCaseProvider = updateActiveOrderStateUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Each call resolves all seven providers, left to right in argument order, and returns a new
   * presenter, so two calls never share a presenter even if the providers hand back the same use
   * case objects.
   */
  @Override
  public ActiveOrdersPresenter get() {
    return newInstance(getUserStateUseCaseProvider.get(), getActiveOrdersUseCaseProvider.get(), requestPayByLinkUseCaseProvider.get(), verifySmsCodeUseCaseProvider.get(), getKaspiQRUseCaseProvider.get(), updateActiveOrderStateUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Returns a new factory each time; the providers are passed through unchanged in constructor
   * order.
   */
  public static ActiveOrdersPresenter_Factory create(
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<RequestPayByLinkUseCase> requestPayByLinkUseCaseProvider,
      Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider,
      Provider<GetKaspiQRUseCase> getKaspiQRUseCaseProvider,
      Provider<UpdateActiveOrderStateUseCase> updateActiveOrderStateUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ActiveOrdersPresenter_Factory(getUserStateUseCaseProvider, getActiveOrdersUseCaseProvider, requestPayByLinkUseCaseProvider, verifySmsCodeUseCaseProvider, getKaspiQRUseCaseProvider, updateActiveOrderStateUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Lets a caller with ready objects build the presenter without providers; the parameter order
   * matches ActiveOrdersPresenter's constructor, which receives the arguments unchanged.
   */
  public static ActiveOrdersPresenter newInstance(GetUserStateUseCase getUserStateUseCase,
      GetActiveOrdersUseCase getActiveOrdersUseCase,
      RequestPayByLinkUseCase requestPayByLinkUseCase,
      VerifySmsCodeUseCase verifySmsCodeUseCase,
      GetKaspiQRUseCase getKaspiQRUseCase,
      UpdateActiveOrderStateUseCase updateActiveOrderStateUseCase,
      PreferencesRepository preferencesRepository) {
    return new ActiveOrdersPresenter(getUserStateUseCase, getActiveOrdersUseCase, requestPayByLinkUseCase, verifySmsCodeUseCase, getKaspiQRUseCase, updateActiveOrderStateUseCase, preferencesRepository);
  }
}
