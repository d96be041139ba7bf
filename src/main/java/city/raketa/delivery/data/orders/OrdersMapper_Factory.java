/*
 * Builds OrdersMapper objects, which take no arguments; get() and newInstance() each return a new
 * mapper.
 */
package city.raketa.delivery.data.orders;

import dagger.internal.Factory;

public final class OrdersMapper_Factory implements Factory<OrdersMapper> {
  @Override
  public OrdersMapper get() {
    return newInstance();
  }

  public static OrdersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersMapper newInstance() {
    return new OrdersMapper();
  }

  /**
   * The JVM initialises this holder once, the first time create() reads INSTANCE, so every
   * create() call returns this same factory.
   */
  private static final class InstanceHolder {
    private static final OrdersMapper_Factory INSTANCE = new OrdersMapper_Factory();
  }
}
