/*
 * Abstract data-binding fragment base that implements GeneratedComponent by creating a g_2 manager
 * lazily under a lock and caching one k_2 wrapper built from super.j(). Both attach overrides, x
 * and y, call ensureComponentContext and then injectOnce. The injected flag confines the injector
 * lookup to the first attach. The E override clones the inflater with a new k_2, j returns the
 * cached wrapper, and the view-model factory getter passes the default factory through
 * FragmentViewModelFactories.create.
 */
package cg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.z0_2;

import aa.FragmentViewModelFactories;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import ja.Preconditions;

import app.di.ActivityCImpl;

import ph.GeneratedComponent;

import sa.Intrinsics;

import app.prefs.PrefsStore;

public abstract class HiltFinalBindingFragment<V extends ViewDataBinding> extends BindingFragment<V> implements GeneratedComponent {
    public k_2 componentContext;
    public boolean isLargeScreen;
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean componentContextInjected = false;
    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater inflater = super.E(savedInstanceState);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: concurrent first callers create only one g_2, and later
            // calls skip the lock.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void ensureComponentContext() {
        // Built only once; later attaches reuse this wrapper, and x checks it against the new
        // activity.
        if (this.componentContext == null) {
            Context context = super.j();
            this.componentContext = new k_2(context, this);
            isLargeScreen = Intrinsics.K(super.j());
        }
    }

    public final void injectOnce() {
        if(componentContextInjected) {
            return;
        }
        // The flag is set before the component is resolved, so repeat attaches return at once.
        componentContextInjected = true;
        HiltFinalBindingFragment_GeneratedInjector _injector = (HiltFinalBindingFragment_GeneratedInjector) generatedComponent();
        // Both casts throw ClassCastException unless this is a FinalBindingFragment and the
        // component an ActivityCImpl.
        FinalBindingFragment bf = (FinalBindingFragment) this;
        ActivityCImpl aci = (ActivityCImpl) _injector;
        // the resolved value is not stored by this class
        PrefsStore prefsStore = (PrefsStore) aci.singletonComponent.prefsStoreProvider.get();
    }
    @Override
    public final Context j() {
        // Returns null only when super.j() is null and isLargeScreen is false; otherwise it builds
        // the wrapper if needed and returns it.
        if (super.j() == null && !isLargeScreen) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    @Override
    public final void x(Activity activity) {
        // Sets F directly instead of calling super.x; the state check passes on first attach or
        // when g_2.c of the stored wrapper is this same activity.
        F = true;
        k_2 contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || g_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public final void y(Context context) {
        // Calls super.y first, then the same wrapper and injection steps as x, with no activity
        // check.
        super.y(context);
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public final z0_2 getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
