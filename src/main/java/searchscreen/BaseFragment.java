/*
 * Every way to a Context goes through ensureComponentManager, which builds the Hilt wrapper from
 * the platform context once and caches it in componentManager. getContext and both onAttach
 * overloads hand out or check that cached wrapper, while onGetLayoutInflater wraps each inflater
 * separately. The fragment component comes from generatedComponentManager, created lazily under
 * lock. inject reaches it at most once per instance, and view models go through Hilt's fragment
 * factory.
 */
package searchscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base2.ExitHandlingFragment;
import app.ui.musicsearch.MusicSearchScreenInjector;

/**
 * Hilt base of SearchFragment, in the shape of the generated bases: it wraps the fragment's
 * context for Hilt, resolves its component once on attach, and gives the screen its view-ready
 * hooks (onViewCreated, then observeViewModel from there). SearchFragment has no injected field.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends ExitHandlingFragment<V> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextInjected;
    /**
     * Volatile, so the double-checked creation in generatedComponent shows other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Set before the component lookup, so a second onAttach call skips it.
     */
    public boolean injected = false;

    public abstract void onViewCreated();

    public abstract void observeViewModel();

    @Override
    public final void onFragmentReady() {
        // The base's ready hook is final here and only forwards to the subclass's onViewCreated.
        onViewCreated();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper around its own context, so views inflated for this
        // fragment see a Hilt context rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when Hilt's getContext fix is disabled; getContext then still returns the
            // cached wrapper after super.getContext() has become null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((MusicSearchScreenInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt once set, so a second attach must come from the activity it
        // was made for.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in and wrapped, so view models asked for here are built
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
