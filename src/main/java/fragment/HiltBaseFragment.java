/*
 * Supplies Hilt wiring for a data-binding fragment. On attach it wraps the host context in a Hilt
 * fragment context wrapper, lazily builds the fragment component and injects once. getContext
 * returns the same wrapper, and the layout inflater is cloned with a Hilt context wrapper, so
 * views inflated by the fragment resolve through Hilt. View-model creation is routed through
 * Hilt's default factories. onAttach must run before getContext yields a wrapped context.
 */
package fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import app.di.ActivityCImpl;
import app.prefs.PrefsStore;
import app.ui.base2.ExitHandlingFragment;




public abstract class HiltBaseFragment<T extends ViewDataBinding> extends ExitHandlingFragment<T> implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.a0
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under componentLock ensures only one FragmentComponentManager is created.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before resolving, so a repeated onAttach returns early even if this call
        // throws.
        this.injected = true;
        app.ui.karaokedetail.KaraokeCategoryScreenInjector entry = (app.ui.karaokedetail.KaraokeCategoryScreenInjector) generatedComponent();
        // The cast means injection only succeeds when the concrete fragment is a
        // KaraCategoryDetailFragment; any other subclass throws ClassCastException here.
        KaraCategoryDetailFragment karaCategoryDetailFragment = (KaraCategoryDetailFragment) this;
        // The resolved dependency is requested but not stored.
        PrefsStore prefsStore = (PrefsStore) ((ActivityCImpl) entry).singletonComponent.karaPreferenceProvider.get();
    }

    @Override // androidx.fragment.app.a0
    public final Context getContext() {
        // While detached, the host context is null and null is returned, unless the get-context
        // fix is disabled, in which case the code falls through to the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.a0
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching, as happens if the fragment instance is reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.a0
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created only on the first call, from the host context at that moment; the disable
            // flag is read in the same step so getContext sees both together.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
