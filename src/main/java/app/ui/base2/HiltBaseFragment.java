/*
 * Adds Hilt injection to a data-binding fragment. On attach it builds a context wrapper tied to
 * the fragment component, then fills karaPreference on the OnlineCategoryFragment subclass once.
 * getContext and the cloned layout inflater both hand out that wrapper, so views and lookups
 * resolve through the fragment component, which is itself created lazily under a lock.
 * ensureComponentManager must run before getContext returns anything, and the onAttach overrides
 * make that happen.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityCImpl;
import app.prefs.PrefsStore;
import app.ui.chart.ChartScreenInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<V extends ViewDataBinding> extends ExitAppFragment<V> implements GeneratedComponentManager {
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public volatile FragmentComponentManager generatedComponentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets later callers skip the lock, and the
        // second null test stops two racing threads from each making a manager.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean contextInjected;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is built, and later lets getContext keep
            // returning the wrapper after the fragment loses its host context.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The body runs once per instance, so calling this from both onAttach overloads sets the
        // preference only the first time; the cast requires every subclass to be an
        // OnlineCategoryFragment.
        if (!injected) {
            injected = true;
            ChartScreenInjector delegate = ((ChartScreenInjector) generatedComponent());
            ((OnlineCategoryFragment) this).karaPreference = ((ActivityCImpl) delegate).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the cached wrapper, building it here if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity or checkState
        // throws; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
