/*
 * Gives an activity a Hilt component that is built on first request and calls the subclass's
 * inject() once a context is available. generatedComponent creates one ActivityComponentManager
 * under a lock, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.playback2;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import base.BaseSdkActivity;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseSdkActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    public InjectableActivity() {
        // inject() runs from the context-available callback, not the constructor, so injected
        // fields are still unset while the object is being constructed.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public abstract void inject();
}
