/*
 * Produces AuthMapper objects, which need no dependencies.
 */
package city.raketa.delivery.data.auth;

import dagger.internal.Factory;

public final class AuthMapper_Factory implements Factory<AuthMapper> {
  @Override
  public AuthMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory held in InstanceHolder, while get still creates a new
   * AuthMapper each time.
   */
  public static AuthMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthMapper newInstance() {
    return new AuthMapper();
  }

  /**
   * The holder class is initialized by the JVM on first access, creating the shared factory lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final AuthMapper_Factory INSTANCE = new AuthMapper_Factory();
  }
}
