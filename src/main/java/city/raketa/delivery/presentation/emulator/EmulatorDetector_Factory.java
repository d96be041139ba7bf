/*
 * Supplies EmulatorDetector objects: create() returns one shared factory, and each get() or
 * newInstance() call builds a new detector.
 */
package city.raketa.delivery.presentation.emulator;

import dagger.internal.Factory;

public final class EmulatorDetector_Factory implements Factory<EmulatorDetector> {
  @Override
  public EmulatorDetector get() {
    return newInstance();
  }

  public static EmulatorDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmulatorDetector newInstance() {
    return new EmulatorDetector();
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final EmulatorDetector_Factory INSTANCE = new EmulatorDetector_Factory();
  }
}
