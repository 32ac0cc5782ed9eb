/*
 * Retained-activity Hilt component that holds the singleton component and one cached
 * retained-lifecycle object. It also creates builders for activity-level components, each tied to
 * this instance.
 */
package app.di;

public final class ActivityRetainedCImpl implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * Self-reference handed to every ActivityCBuilder as its retained parent.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;
    public final SingletonCImpl singletonComponent;

    public javax.inject.Provider builderProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck memoizes the provider, so getActivityRetainedLifecycle returns one
        // RetainedLifecycleImpl per ActivityRetainedCImpl instead of a new one per call.
        this.builderProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedBuilderProvider());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call; all of them share this component and its singleton.
        return new ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) builderProvider.get();
    }
}
