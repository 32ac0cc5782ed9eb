/*
 * Hilt base class for DetailFragment subclasses that builds a fragment dependency component on
 * first use and wraps the fragment's context and layout inflater with it. When the fragment
 * attaches, it creates the context wrapper and then runs the one-time injection step inside each
 * onAttach overload. That step only resolves the component as PolicyScreenInjector and casts this
 * fragment to PolicyScreen; no field is assigned. Subclasses other than PolicyScreen therefore
 * fail with ClassCastException on attach.
 */
package app.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.braterio.karaoke.ui.screen.launch.confirmation.PolicyScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import detail.DetailFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;


/**
 * contextManager, componentManager and injected play the same roles as in the confirmation-screen
 * base: created once, built lazily under componentLock, and injected one time respectively.
 */
public abstract class HiltPolicyFragmentBase<V extends ViewDataBinding> extends DetailFragment<V> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextManager;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives views inflated by this fragment a context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextManager() {
        // Creates the wrapper only on the first call, and at the same time records whether Hilt's
        // getContext fix is disabled for the base context.
        if (this.contextManager == null) {
            Context context = super.getContext();
            this.contextManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures at most one
        // FragmentComponentManager is created, even if several threads call this at once.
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
    public final Context getContext() {
        // Returns null before attach unless the fix-disabled flag is set; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextManager();
        return this.contextManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextManager;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextManager();
        // The injected flag makes the block run once even when both onAttach overloads fire during
        // one attach.
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException if the generated component does not implement
            // PolicyScreenInjector.
            PolicyScreenInjector injector = (PolicyScreenInjector) generatedComponent();
            PolicyScreen screen = (PolicyScreen) this;
            // PolicyScreen has no injected members
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextManager();
        // Same one-time step as the Activity overload. Whichever overload runs first sets the
        // flag, so the other one skips this block.
        if (!this.injected) {
            this.injected = true;
            PolicyScreenInjector injector = (PolicyScreenInjector) generatedComponent();
            PolicyScreen screen = (PolicyScreen) this;
            // PolicyScreen has no injected members
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided view models can be built for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
