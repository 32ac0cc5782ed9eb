/*
 * Builds the application's singleton component on first use through ApplicationComponentManager,
 * and injects KaraokeApp once at the start of onCreate. The supplier creates SingletonCImpl from
 * AppModule, the application context module and AdsHelper. hiltInternalInject casts the component
 * from generatedComponent to AppInjector to inject the app.
 */
package com.braterio.karaoke.app;

import com.ixbevia.nextlibabc.app.NextGenApp;

import app.di.AppInjector;
import app.di.SingletonCImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import modules.AdsHelper;
import modules.AppModule;

/**
 * Hilt base of KaraokeApp: owns the singleton component (app/di) and injects the application
 * before its onCreate runs. It extends NextGenApp, which BaseSdkActivity casts the application to.
 */
public abstract class Hilt_KaraokeApp extends NextGenApp implements GeneratedComponentManagerHolder {
    /**
     * Set on the first injection, so later calls of hiltInternalInject do nothing.
     */
    private boolean injected = false;

    /**
     * The supplier runs only when the manager first needs the component, not when the application
     * object is constructed.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonCImpl(new AppModule(), new ApplicationContextModule(Hilt_KaraokeApp.this), new AdsHelper());
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the members are set before NextGenApp's
        // onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).injectKaraokeApp(UnsafeCasts.<KaraokeApp>unsafeCast(this));
        }
    }
}
