/*
 * Passes only the singleton component into each service component it builds; the service argument
 * is not kept.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (FragmentCBuilderImpl) for one service.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonComponent;

    public ServiceCBuilder(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Each call builds a new component, whose only parent is the singleton component.
        return new FragmentCBuilderImpl(singletonComponent);
    }
}
