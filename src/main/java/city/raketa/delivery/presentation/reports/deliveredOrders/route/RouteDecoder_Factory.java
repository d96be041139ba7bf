/*
 * Builds RouteDecoder objects through its no-argument constructor and has no state of its own.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders.route;

import dagger.internal.Factory;

public final class RouteDecoder_Factory implements Factory<RouteDecoder> {
  @Override
  public RouteDecoder get() {
    return newInstance();
  }

  /**
   * Gives back one shared factory held by a nested holder class. Java creates that factory on
   * first access and in a thread-safe way, and sharing it is harmless because the factory has no
   * fields.
   */
  public static RouteDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link RouteDecoder#RouteDecoder()}. */
  public static RouteDecoder newInstance() {
    return new RouteDecoder();
  }

  private static final class InstanceHolder {
    private static final RouteDecoder_Factory INSTANCE = new RouteDecoder_Factory();
  }
}
