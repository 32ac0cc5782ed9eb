package app.di;

/**
 * Keeps only the singleton component, so everything it supplies is application-wide.
 */
public final class FragmentCBuilderImpl implements app.service.ServiceInjector, ph.a_2 {
    public final SingletonCImpl singletonComponent;
    public FragmentCBuilderImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
