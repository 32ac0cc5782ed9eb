/*
 * Base dialog fragment wired for Hilt injection. It lazily wraps the host context in a Hilt
 * fragment context and builds its component once. It injects once on the first attach. getContext,
 * onAttach and onGetLayoutInflater all go through the same wrapper, so views inflated by this
 * fragment see the Hilt context. The component manager is created under a lock and shared by later
 * calls.
 */
package app.ui.base;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class BaseHiltFragment<V extends ViewDataBinding> extends BindingDialogFragment<V> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag when the wrapper is built. If true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextWrapRequired;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager made
     * on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs only on the first attach, even though both onAttach overloads
     * can be called.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the flag is off, there is no base context, so null
        // is returned rather than building a wrapper around nothing.
        if (super.getContext() == null && !this.contextWrapRequired) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built only once; later calls reuse the first wrapper even if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater createLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper so layouts inflated here resolve the
        // fragment's context.
        return createLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(createLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path reads the volatile field without taking the
        // lock, and the second check inside stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity is rejected, since the wrapper keeps a reference to
        // the first one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // The cast throws at once if the component does not implement DialogInjector.
            this.injected = true;
            ((app.ui.dialog.DialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((app.ui.dialog.DialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
