package cg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.h_2;
import androidx.lifecycle.z0_2;

import aa.FragmentViewModelFactories;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import ja.Preconditions;

import app.di.ActivityCImpl;

import ph.GeneratedComponent;

import sa.Intrinsics;

import app.prefs.PrefsStore;

public abstract class HiltBindingFragment<V extends h_2> extends BindingFragment<V> implements GeneratedComponent {
    public k_2 componentContext;
    public boolean isLargeScreen;
    public volatile g_2 componentManager;
    /**
     * Guards lazy creation of componentManager; the field is volatile so the unsynchronized first
     * check sees a fully published value.
     */
    public final Object componentLock = new Object();
    public boolean componentContextInjected = false;
    @Override
    public LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater inflater = super.E(savedInstanceState);
        return inflater.cloneInContext(new k_2(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager is created even when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.j();
            this.componentContext = new k_2(context, this);
            isLargeScreen = Intrinsics.K(super.j());
        }
    }
    public void injectOnce() {
        if (componentContextInjected) {
            return;
        }
        // The flag is set before lookup, so a second attach callback never injects again, even if
        // the first lookup threw.
        componentContextInjected = true;
        HiltBindingFragment_GeneratedInjector _injector = ((HiltBindingFragment_GeneratedInjector) generatedComponent());
        // Assumes this fragment is a PrefsBindingFragment and the component an ActivityCImpl;
        // otherwise the cast throws ClassCastException.
        PrefsBindingFragment bf = (PrefsBindingFragment) this;
        ActivityCImpl aci = (ActivityCImpl) _injector;
        bf.prefsStore = (PrefsStore) aci.singletonComponent.prefsStoreProvider.get();
    }
    @Override
    public Context j() {
        if (super.j() == null && !isLargeScreen) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    @Override
    public void x(Activity activity) {
        F = true;
        k_2 contextWrapper = this.componentContext;
        // Passes on first attach, or when g_2.c of the stored context returns this same activity
        // instance.
        Preconditions.checkState(contextWrapper == null || g_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public void y(Context context) {
        super.y(context);
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public final z0_2 getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
