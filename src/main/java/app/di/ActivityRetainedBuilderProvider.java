package app.di;

/**
 * Each get call returns a new instance. ActivityRetainedCImpl wraps this provider rather than
 * calling it directly.
 */
public final class ActivityRetainedBuilderProvider implements rh.a_2 {
  @Override
  public final Object get() {
      return new nh.g_2();
  }
}
