/*
 * Abstract data-binding fragment base that joins Hilt: it lazily creates a
 * FragmentComponentManager, wraps the base context in a FragmentContextWrapper, and on attach
 * assigns a PrefsStore to the SplashScreen subclass. Both onAttach overloads call
 * ensureComponentContext and then injectOnce, so the wrapper exists before injection runs. The
 * injected flag is never reset, so injection happens at most once per instance. getContext and the
 * layout inflater both hand out the wrapped context, so views this fragment inflates see the
 * component context.
 */
package cg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BindingFragment;

import com.braterio.karaoke.ui.screen.launch.splash.SplashScreen;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityCImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import app.prefs.PrefsStore;

public abstract class HiltBindingFragment<V extends ViewDataBinding> extends BindingFragment<V> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean isLargeScreen;
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once and never cleared, so later attaches skip injection.
     */
    public boolean componentContextInjected = false;
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper as its context, so inflated views can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: concurrent first callers create only one
            // FragmentComponentManager, and later calls skip the lock.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    public final void ensureComponentContext() {
        // Built only once; a later attach keeps the first wrapper, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            isLargeScreen = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public void injectOnce() {
        if (componentContextInjected) {
            return;
        }
        // The flag is set before the component is resolved, so a second call returns at once.
        componentContextInjected = true;
        app.ui.splash.SplashScreenInjector _injector = ((app.ui.splash.SplashScreenInjector) generatedComponent());
        // Assumes this fragment is a SplashScreen and the component an ActivityCImpl;
        // otherwise the cast throws ClassCastException.
        SplashScreen bf = (SplashScreen) this;
        ActivityCImpl aci = (ActivityCImpl) _injector;
        // Field injection: the PrefsStore from the singleton component's provider is written into
        // SplashScreen.karaPreference.
        bf.karaPreference = (PrefsStore) aci.singletonComponent.karaPreferenceProvider.get();
    }
    @Override
    public Context getContext() {
        // Before attach or after detach super.getContext() is null; unless the flag is set, null
        // is returned instead of a wrapper.
        if (super.getContext() == null && !isLargeScreen) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach, or when findActivity of the stored context returns this same activity
        // instance.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public void onAttach(Context context) {
        // This overload skips the different-activity state check that the Activity overload
        // performs.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt's factory handles its ViewModels and passes the rest
        // to the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
