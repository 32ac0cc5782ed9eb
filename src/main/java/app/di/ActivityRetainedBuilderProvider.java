/*
 * Returns a new retained-lifecycle object on every get call; the caching happens in
 * ActivityRetainedCImpl.
 */
package app.di;

public final class ActivityRetainedBuilderProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
      return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}
