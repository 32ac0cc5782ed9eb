/*
 * Carries the singleton and activity-retained components into each activity component it builds;
 * the activity itself is dropped, so the built component holds only those two parents.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (ViewModelCImpl) for one activity.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ActivityCBuilder(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity argument is ignored; returning this lets the call chain into build.
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ViewModelCImpl(singletonComponent, activityRetainedComponent);
    }
}
