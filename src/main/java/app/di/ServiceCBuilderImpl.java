/*
 * Only stores the singleton component for receiver injection; it declares ReceiverInjector and
 * defines no methods of its own.
 */
package app.di;

public final class ServiceCBuilderImpl implements app.receiver.ReceiverInjector, dagger.hilt.internal.GeneratedComponent {
    public final SingletonCImpl singletonComponent;

    public ServiceCBuilderImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
