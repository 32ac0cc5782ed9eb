/*
 * Application-wide Hilt component that owns seventeen lazily built, cached providers for the
 * shared objects: preferences, player controller, application, mapper, two databases, loader, IO
 * dispatcher, repositories, network service, cipher objects and use cases. The constructor stores
 * the three modules, then initAny wraps one SingletonSwitchingProvider per id in DoubleCheck. Each
 * object is therefore built on its first get and reused afterwards. Providers read this
 * component's fields only when get runs, so every field is set before anything can be resolved.
 * The component also hands out builders for the retained-activity and service levels.
 */
package app.di;

import modules.AdsHelper;
import modules.AppModule;

public final class SingletonCImpl implements
        AppInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    /**
     * Passed to every switching provider so that it can reach this component's provider and module
     * fields.
     */
    public final SingletonCImpl singletonCImpl = this;
    /**
     * Holds the AdsHelper module. Most switching cases call getClass on it, which throws
     * NullPointerException if it is null.
     */
    public final AdsHelper applicationContextModule;
    /**
     * Supplies the application Context through Hilt's ApplicationContextModule factory. Ids 0, 1
     * and 2 read it directly.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule lifecycleModule;
    /**
     * Read only by ids 2 and 8, and there only as a null check.
     */
    public final AppModule applicationModule;

    /**
     * Raw providers: each caller casts the result to the type built by the id assigned in initAny.
     */
    public javax.inject.Provider karaPreferenceProvider;
    /** The same provider as karaPreferenceProvider (id 0), under the name the Hilt fragment bases read. */
    public javax.inject.Provider<app.prefs.PrefsStore> prefsStoreProvider;

    /**
     * Yields the PlayerController (id 1).
     */
    public javax.inject.Provider contextServiceProvider;

    /**
     * What each provider yields is fixed by its id, not by its name. For example,
     * songUseCaseProvider (id 3) yields a LibraryUseCase, karaUseCaseProvider (id 13) a
     * RepositoryHolder, songInfoUseCaseProvider (id 16) a SongsUseCase, and paramEncoderProvider
     * (id 11) a Decryptor.
     */
    public javax.inject.Provider applicationProvider;
    public javax.inject.Provider dataMapperProvider;
    public javax.inject.Provider appDatabaseProvider;
    public javax.inject.Provider mediaLoaderProvider;
    public javax.inject.Provider ioDispatcherProvider;
    public javax.inject.Provider songRepositoryProvider;
    public javax.inject.Provider apiServiceProvider;
    public javax.inject.Provider encodeParamProvider;
    public javax.inject.Provider paramEncoderProvider;
    public javax.inject.Provider soundRepositoryProvider;
    public javax.inject.Provider songUseCaseProvider;
    public javax.inject.Provider roomDbProvider;
    public javax.inject.Provider karaRepositoryProvider;
    public javax.inject.Provider karaUseCaseProvider;
    public javax.inject.Provider songInfoUseCaseProvider;

    public SingletonCImpl(
            AppModule applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule lifecycleModule, AdsHelper applicationContextModule) {

        this.applicationContextModule = applicationContextModule;
        this.lifecycleModule = lifecycleModule;
        this.applicationModule = applicationModule;
        // Runs after the module fields are stored. No object is created yet, because every
        // provider is lazy.
        initAny(applicationModule, lifecycleModule, applicationContextModule);
    }

    private void initAny(
            final AppModule applicationModule,
            final dagger.hilt.android.internal.modules.ApplicationContextModule lifecycleModule,
            final AdsHelper applicationContextModule) {
        // DoubleCheck caches the first result with locking, so each id's case runs at most once
        // per SingletonCImpl, even under concurrent first calls.
        this.karaPreferenceProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 0));
        // An unchecked cast of the same memoized object, so both fields return the one PrefsStore
        // instance.
        this.prefsStoreProvider = (javax.inject.Provider<app.prefs.PrefsStore>) karaPreferenceProvider;

        this.contextServiceProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 1));
        this.applicationProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 2));
        this.dataMapperProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 5));
        this.appDatabaseProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 6));
        this.mediaLoaderProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 7));
        this.ioDispatcherProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 8));
        // Assignment order puts no constraint on dependencies. songRepositoryProvider (id 4) needs
        // ids 0 and 5 to 8, but those are looked up only when get runs, after initAny has set
        // every field.
        this.songRepositoryProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 4));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 10));
        this.encodeParamProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 12));
        this.paramEncoderProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 11));
        this.soundRepositoryProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 9));
        this.songUseCaseProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 3));
        this.roomDbProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 15));
        this.karaRepositoryProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 14));
        this.karaUseCaseProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 13));
        this.songInfoUseCaseProvider = dagger.internal.DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 16));

    }


    @Override
    public void injectKaraokeApp(com.braterio.karaoke.app.KaraokeApp app) {
        // KaraokeApp has no injected members.
    }

    /**
     * No value is contributed to this set, so Hilt keeps its default for the fragment getContext
     * flag.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call, each bound to this same singleton.
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // A new builder per call, each bound to this same singleton.
        return new ServiceCBuilder(singletonCImpl);
    }
}
