/*
 * Builds OrderDetailsPresenter objects from two dependencies: the order-details use case and the
 * preferences repository. Both come from Providers held from construction on. get passes fresh
 * values from both providers to newInstance, which only calls the presenter's constructor with the
 * arguments in that order.
 */
package city.raketa.delivery.presentation.orders.details;

import city.raketa.delivery.domain.orders.usecases.GetOrderDetailsUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public OrderDetailsPresenter_Factory(
      Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.getOrderDetailsUseCaseProvider = getOrderDetailsUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Both providers are queried on every call and a new presenter is made each time, so the
   * presenter instances are never shared.
   */
  @Override
  public OrderDetailsPresenter get() {
    return newInstance(
        getOrderDetailsUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(
      Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new OrderDetailsPresenter_Factory(
        getOrderDetailsUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Proxies {@link OrderDetailsPresenter#OrderDetailsPresenter(GetOrderDetailsUseCase,
   * PreferencesRepository)}.
   */
  public static OrderDetailsPresenter newInstance(
      GetOrderDetailsUseCase getOrderDetailsUseCase,
      PreferencesRepository preferencesRepository) {
    return new OrderDetailsPresenter(getOrderDetailsUseCase, preferencesRepository);
  }
}
