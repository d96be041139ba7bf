/*
 * Sets the routeDecoder field on an existing RouteActivity with a value from a Provider fixed at
 * construction. The static setter writes the package-visible field directly.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteActivity_MembersInjector implements MembersInjector<RouteActivity> {
  private final Provider<RouteDecoder> routeDecoderProvider;

  public RouteActivity_MembersInjector(Provider<RouteDecoder> routeDecoderProvider) {
    this.routeDecoderProvider = routeDecoderProvider;
  }

  @Override
  public void injectMembers(RouteActivity instance) {
    injectRouteDecoder(instance, routeDecoderProvider.get());
  }

  public static MembersInjector<RouteActivity> create(
      Provider<RouteDecoder> routeDecoderProvider) {
    return new RouteActivity_MembersInjector(routeDecoderProvider);
  }

  public static void injectRouteDecoder(
      RouteActivity instance, RouteDecoder routeDecoder) {
    instance.routeDecoder = routeDecoder;
  }
}
