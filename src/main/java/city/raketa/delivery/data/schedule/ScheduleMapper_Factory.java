/*
 * Builds ScheduleMapper objects without arguments; get() and newInstance() both construct a new
 * mapper on every call.
 */
package city.raketa.delivery.data.schedule;

import dagger.internal.Factory;

public final class ScheduleMapper_Factory implements Factory<ScheduleMapper> {
  @Override
  public ScheduleMapper get() {
    return newInstance();
  }

  public static ScheduleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleMapper newInstance() {
    return new ScheduleMapper();
  }

  /**
   * Class initialisation runs once, on the first create(), which is what makes the returned
   * factory shared.
   */
  private static final class InstanceHolder {
    private static final ScheduleMapper_Factory INSTANCE = new ScheduleMapper_Factory();
  }
}
