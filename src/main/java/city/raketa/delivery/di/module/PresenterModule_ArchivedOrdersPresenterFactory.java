/*
 * Builds ArchivedOrdersContract.Presenter by passing a GetArchivedOrdersUseCase to
 * PresenterModule.archivedOrdersPresenter. This factory has only one dependency, and each get()
 * calls the module method again, so no presenter instance is reused between calls.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.orders.usecases.GetArchivedOrdersUseCase;
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ArchivedOrdersPresenterFactory implements Factory<ArchivedOrdersContract.Presenter> {
  private final PresenterModule module;

  /**
   * Supplies the use case that the presenter is built from.
   */
  private final Provider<GetArchivedOrdersUseCase> getArchivedOrdersUseCaseProvider;

  public PresenterModule_ArchivedOrdersPresenterFactory(PresenterModule module,
      Provider<GetArchivedOrdersUseCase> getArchivedOrdersUseCaseProvider) {
    this.module = module;
    this.getArchivedOrdersUseCaseProvider = getArchivedOrdersUseCaseProvider;
  }

  @Override
  public ArchivedOrdersContract.Presenter get() {
    // The use case is fetched from its provider on every call, and then the module method builds
    // the presenter from it.
    return archivedOrdersPresenter(module, getArchivedOrdersUseCaseProvider.get());
  }

  /**
   * Stores the module and the provider without reading the provider yet.
   */
  public static PresenterModule_ArchivedOrdersPresenterFactory create(PresenterModule module,
      Provider<GetArchivedOrdersUseCase> getArchivedOrdersUseCaseProvider) {
    return new PresenterModule_ArchivedOrdersPresenterFactory(module, getArchivedOrdersUseCaseProvider);
  }

  /**
   * Static form for callers that already hold the use case. A null presenter from the module
   * throws NullPointerException.
   */
  public static ArchivedOrdersContract.Presenter archivedOrdersPresenter(
      PresenterModule instance, GetArchivedOrdersUseCase getArchivedOrdersUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.archivedOrdersPresenter(getArchivedOrdersUseCase));
  }
}
