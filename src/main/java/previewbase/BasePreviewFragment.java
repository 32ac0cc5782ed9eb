/*
 * Connects the preview fragment to Hilt. It creates the fragment component on demand, wraps the
 * fragment's context and layout inflater so that lookups made through them reach that component,
 * and swaps in Hilt's view-model factory. Attaching builds the context wrapper and runs the
 * one-time injection step; getContext returns the wrapper, not the host's context.
 */
package previewbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.preview.PreviewScreenInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import detail.DetailFragment;

/**
 * Hilt base of PreviewKaraSongFragment: builds its fragment component and gives its view models the
 * Hilt factory. The preview has no injected members.
 */
public abstract class BasePreviewFragment<V extends ViewDataBinding> extends DetailFragment<V> implements GeneratedComponentManager<Object> {
    private ViewComponentManager.FragmentContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * volatile together with componentLock gives double-checked creation: concurrent first calls
     * build one manager, and a thread that sees it non-null also sees it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped around this fragment, so Hilt can
        // find the fragment component from a view.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; getContext uses it to decide whether to return
            // null while the fragment is detached.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the component lookup, so a repeated onAttach does nothing; the cast
            // itself checks that the component is the preview's injector.
            injected = true;
            ((PreviewScreenInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep a wrapper of the old one, so
        // this throws instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
