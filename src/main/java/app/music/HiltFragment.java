/*
 * Hilt base for a music fragment that keeps its layout inflater, context, attach and injection
 * methods overridable. It lazily creates one fragment component manager, wraps the host context
 * once, and on attach injects a PrefsStore into the BaseMusicFragment subclass. The order on
 * attach is: wrapper first, then injection. The wrapper is what getContext and inflated views see.
 */
package app.music;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;




import app.di.ActivityCImpl;
import app.prefs.PrefsStore;

public abstract class HiltFragment<V extends ViewDataBinding> extends MyMusicBaseFragment<V> implements GeneratedComponentManager {
    /**
     * Built by ensureContext on first need and kept afterwards, so every getContext call returns
     * the same wrapper.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Mirrors the disabled state of the get-context fix and decides whether getContext may return
     * the wrapper with no host context.
     */
    public boolean contextReady;
    /**
     * Volatile together with componentLock, so that at most one manager is ever created for this
     * fragment.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the provider call, so a later attach skips injection.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component-aware context into every view this fragment
        // inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids taking the lock once the manager exists, and the second stops
        // a racing thread from creating a second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated with the host context at the moment the wrapper is created.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Requires the concrete subclass to be BaseMusicFragment and the component to be
            // ActivityCImpl; either cast otherwise throws ClassCastException.
            app.ui.songs.SongsScreenInjector component = (app.ui.songs.SongsScreenInjector) generatedComponent();
            ((BaseMusicFragment) this).karaPreference =
                    (PrefsStore) ((ActivityCImpl) component).singletonComponent.karaPreferenceProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached with the fix enabled, the host context is null and contextReady
        // is false, so null is returned rather than a stale wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ensureContext must precede inject so that the component is requested with the wrapper
        // already set.
        ensureContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Used when the fragment asks for a view model with no explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
