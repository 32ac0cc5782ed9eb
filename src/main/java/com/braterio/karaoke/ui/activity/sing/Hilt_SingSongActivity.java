/*
 * Creates SingSongActivity's activity component on demand and builds it a single time through
 * inject, once the context is available. The default view model factory is Hilt's activity factory
 * wrapped around the superclass's factory.
 */
package com.braterio.karaoke.ui.activity.sing;

import androidx.lifecycle.ViewModelProvider;

import base.BaseSdkActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of SingSongActivity: its activity component is what the sing fragments' components are
 * built from. SingSongActivity has no injected members.
 */
public abstract class Hilt_SingSongActivity extends BaseSdkActivity implements GeneratedComponentManagerHolder {
    /**
     * Created once under componentManagerLock; volatile lets later reads skip the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SingSongActivity() {
        // Registered in the constructor, so the listener is in place before onCreate gives the
        // activity its context.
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
        if (!injected) {
            injected = true;
            // This call only builds the component; there is nothing to inject, so that is the
            // whole step.
            generatedComponent();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
