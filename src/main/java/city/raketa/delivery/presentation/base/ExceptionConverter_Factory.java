/*
 * Supplies ExceptionConverter objects: create() returns one shared factory, and each get() or
 * newInstance() call builds a new converter.
 */
package city.raketa.delivery.presentation.base;

import dagger.internal.Factory;

public final class ExceptionConverter_Factory implements Factory<ExceptionConverter> {
  @Override
  public ExceptionConverter get() {
    return newInstance();
  }

  public static ExceptionConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExceptionConverter newInstance() {
    return new ExceptionConverter();
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ExceptionConverter_Factory INSTANCE = new ExceptionConverter_Factory();
  }
}
