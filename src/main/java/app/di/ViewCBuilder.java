/*
 * Holds the singleton, activity-retained and activity components and hands all three to each
 * ViewCImpl it builds; the view passed in is not kept.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builds the view component (ViewCImpl) for one view.
 */
public final class ViewCBuilder implements ViewComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public final ViewModelCImpl activityComponent;

    public ViewCBuilder(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent,
            ViewModelCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // Ignores the view and returns this, so build can follow in one chain.
        return this;
    }

    @Override
    public ViewComponent build() {
        // Each call makes a new ViewCImpl that holds only the three parents.
        return new ViewCImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
