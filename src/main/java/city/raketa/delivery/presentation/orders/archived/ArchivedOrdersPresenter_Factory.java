/*
 * Builds ArchivedOrdersPresenter objects, taking the archived-orders use case from a Provider that
 * is held from construction on.
 */
package city.raketa.delivery.presentation.orders.archived;

import city.raketa.delivery.domain.orders.usecases.GetArchivedOrdersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivedOrdersPresenter_Factory implements Factory<ArchivedOrdersPresenter> {
  private final Provider<GetArchivedOrdersUseCase> getArchivedOrdersUseCaseProvider;

  public ArchivedOrdersPresenter_Factory(
      Provider<GetArchivedOrdersUseCase> getArchivedOrdersUseCaseProvider) {
    this.getArchivedOrdersUseCaseProvider = getArchivedOrdersUseCaseProvider;
  }

  /**
   * Each call asks the provider for the use case again and returns a new presenter, so two calls
   * give two distinct presenters. A caller that needs one shared presenter must keep it itself.
   */
  @Override
  public ArchivedOrdersPresenter get() {
    return newInstance(getArchivedOrdersUseCaseProvider.get());
  }

  public static ArchivedOrdersPresenter_Factory create(
      Provider<GetArchivedOrdersUseCase> getArchivedOrdersUseCaseProvider) {
    return new ArchivedOrdersPresenter_Factory(getArchivedOrdersUseCaseProvider);
  }

  /** Proxies {@link ArchivedOrdersPresenter#ArchivedOrdersPresenter(GetArchivedOrdersUseCase)}. */
  public static ArchivedOrdersPresenter newInstance(
      GetArchivedOrdersUseCase getArchivedOrdersUseCase) {
    return new ArchivedOrdersPresenter(getArchivedOrdersUseCase);
  }
}
