/*
 * Creates the launcher's activity component on first request and runs a one-time injection as soon
 * as the activity has a context. The view model factory wraps the default one, so Hilt view models
 * are built from the activity component.
 */
package com.braterio.karaoke.ui.activity.launcher;

import androidx.lifecycle.ViewModelProvider;

import app.ui.launch.LaunchActivityInjector;

import base.BaseSdkActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of LauncherActivity: its activity component is what the launch fragments' components
 * are built from.
 */
public abstract class Hilt_LauncherActivity extends BaseSdkActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, with a separate lock, so componentManager creates the manager once and later reads
     * don't need the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_LauncherActivity() {
        // The listener fires once the activity has a context, before subclass code that follows
        // super.onCreate.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The cast only checks that the component is a LaunchActivityInjector; the flag keeps
        // later calls from repeating it.
        if (!injected) {
            injected = true;
            // LauncherActivity has no injected members.
            ((LaunchActivityInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
