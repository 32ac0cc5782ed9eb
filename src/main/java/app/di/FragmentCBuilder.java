/*
 * Holds the three parent components (singleton, activity-retained, activity) and passes all three
 * into each fragment component it builds; the fragment given to it is not kept.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component (ActivityCImpl) for one fragment.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public final ViewModelCImpl activityComponent;

    public FragmentCBuilder(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent,
            ViewModelCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Ignores the fragment and returns this, so the call chains into build.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each call makes a new component that shares the same three parents.
        return new ActivityCImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
