package app.di;

import modules.AdsHelper;
import modules.AppModule;

/**
 * Application-wide component in which every provider field holds a wrapped
 * SingletonSwitchingProvider. Field names do not always match the type produced, so go by the id.
 */
public final class SingletonCImpl implements
        AppInjector,
        lh.a_2,
        dagger.hilt.android.internal.managers.d_2,
        dagger.hilt.android.internal.managers.i_2,
        ph.a_2 {

    /**
     * Field initialisers run before the constructor body, so this reference is already set when
     * initAny hands it to the providers.
     */
    public final SingletonCImpl singletonCImpl = this;
    public final AdsHelper applicationContextModule;
    public final b5.f_2 lifecycleModule;
    public final AppModule applicationModule;

    public rh.a_2 karaPreferenceProvider;

    public rh.a_2 contextServiceProvider;

    public rh.a_2 applicationProvider;
    public rh.a_2 dataMapperProvider;
    public rh.a_2 appDatabaseProvider;
    public rh.a_2 mediaLoaderProvider;
    public rh.a_2 ioDispatcherProvider;
    public rh.a_2 songRepositoryProvider;
    public rh.a_2 apiServiceProvider;
    public rh.a_2 encodeParamProvider;
    public rh.a_2 paramEncoderProvider;
    public rh.a_2 soundRepositoryProvider;
    public rh.a_2 songUseCaseProvider;
    public rh.a_2 roomDbProvider;
    public rh.a_2 karaRepositoryProvider;
    public rh.a_2 karaUseCaseProvider;
    public rh.a_2 songInfoUseCaseProvider;

    public SingletonCImpl(
            AppModule applicationModule, b5.f_2 lifecycleModule, AdsHelper applicationContextModule) {

        this.applicationContextModule = applicationContextModule;
        this.lifecycleModule = lifecycleModule;
        this.applicationModule = applicationModule;
        // Modules are stored before initAny runs because SingletonSwitchingProvider.get reads them
        // through this object.
        initAny(applicationModule, lifecycleModule, applicationContextModule);
    }

    private void initAny(
            final AppModule applicationModule,
            final b5.f_2 lifecycleModule,
            final AdsHelper applicationContextModule) {
        // Id to type: 0 PrefsStore; 1 PlayerController (contextServiceProvider); 3 LibraryUseCase
        // (songUseCaseProvider); 11 Decryptor (paramEncoderProvider); 12 CipherHolder
        // (encodeParamProvider); 13 RepositoryHolder (karaUseCaseProvider); 16 SongsUseCase
        // (songInfoUseCaseProvider).
        this.karaPreferenceProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 0));

        this.contextServiceProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 1));
        this.applicationProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 2));
        this.dataMapperProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 5));
        this.appDatabaseProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 6));
        this.mediaLoaderProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 7));
        this.ioDispatcherProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 8));
        // Assignment order does not follow dependency order. That works only because
        // SingletonSwitchingProvider reads these fields when get is called, so no get may run
        // before initAny finishes.
        this.songRepositoryProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 4));
        this.apiServiceProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 10));
        this.encodeParamProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 12));
        this.paramEncoderProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 11));
        this.soundRepositoryProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 9));
        this.songUseCaseProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 3));
        this.roomDbProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 15));
        this.karaRepositoryProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 14));
        this.karaUseCaseProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 13));
        this.songInfoUseCaseProvider = qh.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 16));

    }


}
