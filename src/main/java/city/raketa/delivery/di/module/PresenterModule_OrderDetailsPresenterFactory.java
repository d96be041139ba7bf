/*
 * Supplies an OrderDetailsContract.Presenter from an order-details use case and a preferences
 * repository through PresenterModule.orderDetailsPresenter. The module and two providers are fixed
 * at construction. Each get() resolves both providers afresh and goes through the static
 * orderDetailsPresenter helper, which refuses a null presenter.
 */
package city.raketa.delivery.di.module;

import city.raketa.delivery.domain.orders.usecases.GetOrderDetailsUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.presentation.orders.details.OrderDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_OrderDetailsPresenterFactory implements Factory<OrderDetailsContract.Presenter> {
  /**
   * Module whose orderDetailsPresenter method holds the real construction; it is kept for every
   * later get().
   */
  private final PresenterModule module;

  private final Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PresenterModule_OrderDetailsPresenterFactory(PresenterModule module,
      Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.getOrderDetailsUseCaseProvider = getOrderDetailsUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public OrderDetailsContract.Presenter get() {
    // Each call asks both providers again, use case first, then repository. Whether those
    // instances are shared between calls depends on how the providers are scoped, not on this
    // class.
    return orderDetailsPresenter(module, getOrderDetailsUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PresenterModule_OrderDetailsPresenterFactory create(PresenterModule module,
      Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PresenterModule_OrderDetailsPresenterFactory(module, getOrderDetailsUseCaseProvider, preferencesRepositoryProvider);
  }

  public static OrderDetailsContract.Presenter orderDetailsPresenter(PresenterModule module,
      GetOrderDetailsUseCase getOrderDetailsUseCase, PreferencesRepository preferencesRepository) {
    // checkNotNull returns the presenter as it is, or throws a NullPointerException with this
    // message when the module returned null.
    return Preconditions.checkNotNull(module.orderDetailsPresenter(getOrderDetailsUseCase, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
