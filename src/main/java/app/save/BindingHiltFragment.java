/*
 * Adds Hilt dependency injection to a data-binding fragment and fills the sing screen's player
 * field. On attach it wraps the host context in a Hilt fragment context wrapper, then injects a
 * PlayerController into the SingKaraSongFragment subclass. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups and inflated views see this fragment's component.
 * generatedComponent lazily builds the FragmentComponentManager that inject casts to the screen's
 * entry point. The wrapper is built once per instance, and injection runs at most once even though
 * both onAttach overloads call it.
 */
package app.save;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityCImpl;
import app.ui.sing.SingScreenInjector;

import detail.DetailFragment;

import player.PlayerController;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BindingHiltFragment<T extends ViewDataBinding> extends DetailFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach or getContext call and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set from Hilt's flag. When true, getContext keeps returning the wrapper even after the
     * fragment's own context has gone null.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager lazyComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    private void ensureComponentManager() {
        // Only the first call builds the wrapper. Keeping the same one lets onAttach(Activity)
        // compare a later activity against the original host.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater get their context from the fragment wrapper,
        // so they can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized read skips the lock once the manager exists. The second read inside
        // the lock stops two threads from each creating one.
        if (this.lazyComponent == null) {
            synchronized (this.lock) {
                if (this.lazyComponent == null) {
                    this.lazyComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.lazyComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null unless contextReady was already set, mirroring the plain
        // Fragment behaviour.
        if (super.getContext() != null || this.contextReady) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware view models are created by Hilt, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the new activity must be the one it was built from. A
        // fragment re-attached to another activity fails with IllegalArgumentException.
        Preconditions.checkArgument(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Both casts assume concrete types: the component must be an ActivityCImpl and this
            // instance a SingKaraSongFragment, otherwise ClassCastException.
            SingScreenInjector entryPoint = (SingScreenInjector) generatedComponent();
            SingKaraSongFragment singKaraSongFragment = (SingKaraSongFragment) this;
            singKaraSongFragment.pendingOperation = (PlayerController) ((ActivityCImpl) entryPoint).singletonComponent.contextServiceProvider.get();
        }
    }
}
