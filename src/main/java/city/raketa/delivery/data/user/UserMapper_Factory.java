/*
 * Builds UserMapper objects with no arguments; each get() or newInstance() returns a new one.
 */
package city.raketa.delivery.data.user;

import dagger.internal.Factory;

public final class UserMapper_Factory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  /**
   * Initialised once by the JVM, on the first create(), so create() always returns this single
   * factory.
   */
  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}
