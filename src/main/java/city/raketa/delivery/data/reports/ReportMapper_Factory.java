/*
 * Builds ReportMapper objects, which take no arguments; every get() or newInstance() call creates
 * a new mapper.
 */
package city.raketa.delivery.data.reports;

import dagger.internal.Factory;

public final class ReportMapper_Factory implements Factory<ReportMapper> {
  @Override
  public ReportMapper get() {
    return newInstance();
  }

  public static ReportMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportMapper newInstance() {
    return new ReportMapper();
  }

  /**
   * The JVM initialises this holder a single time, on create()'s first read of INSTANCE, so all
   * create() calls share one factory.
   */
  private static final class InstanceHolder {
    private static final ReportMapper_Factory INSTANCE = new ReportMapper_Factory();
  }
}
