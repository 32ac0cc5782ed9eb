package cg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.h_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityCImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.prefs.PrefsStore;

import base.BindingFragment;

/**
 * Methods here are final, so subclasses cannot change the attach and injection sequence.
 */
public abstract class HiltFinalBindingFragment<V extends h_2> extends BindingFragment<V> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean isLargeScreen;
    /**
     * Volatile so the unlocked null check in generatedComponent reads a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentContextInjected = false;
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures only one manager is built under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            isLargeScreen = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if(componentContextInjected) {
            return;
        }
        // Marked injected before resolving, so repeated attach callbacks skip this block even if
        // resolution threw.
        componentContextInjected = true;
        Object _injector = generatedComponent();
        // The cast throws ClassCastException unless the component is an ActivityCImpl; the subclass
        // that Hilt would inject is not in the tree.
        ActivityCImpl aci = (ActivityCImpl) _injector;
        // the resolved value is not stored by this class
        PrefsStore prefsStore = (PrefsStore) aci.singletonComponent.prefsStoreProvider.get();
    }
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isLargeScreen) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails unless this is the first attach or g_2.c of the existing context is the same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
