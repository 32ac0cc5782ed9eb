/*
 * Hilt calls savedStateHandle and viewModelLifecycle on a builder, then build. Both inputs are
 * dropped, so each built component carries only the singleton and activity-retained components
 * given at construction.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedCImpl;
import app.di.SingletonCImpl;
import app.di.ViewModelFactoryProviders;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (ViewModelFactoryProviders) each time a Hilt view model is
 * created.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelCBuilder(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // No view model of this app takes a SavedStateHandle.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is ignored too; returning this keeps the builder chain going.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each view model gets a fresh component, and all of them share the same two parent
        // components.
        return new ViewModelFactoryProviders(singletonComponent, activityRetainedComponent);
    }
}
