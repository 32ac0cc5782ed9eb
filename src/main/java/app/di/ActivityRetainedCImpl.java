package app.di;

/**
 * Retained component that holds only the singleton component and the wrapped builder provider.
 */
public final class ActivityRetainedCImpl implements kh.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, ph.a_2 {

    public final ActivityRetainedCImpl activityRetainedCImpl = this;
    public final SingletonCImpl singletonComponent;

    public rh.a_2 builderProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapped once here at construction, so every read of builderProvider goes through the
        // same wrapper.
        this.builderProvider = qh.a_2.a(new ActivityRetainedBuilderProvider());
    }
}
