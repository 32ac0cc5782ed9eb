/*
 * Only stores the singleton component it is given; it declares ServiceInjector and Hilt's
 * ServiceComponent but defines no methods.
 */
package app.di;

public final class FragmentCBuilderImpl implements app.service.ServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final SingletonCImpl singletonComponent;
    public FragmentCBuilderImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
