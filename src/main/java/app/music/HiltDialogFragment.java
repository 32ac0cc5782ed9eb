package app.music;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.h_2;
import androidx.lifecycle.z0_2;

import dagger.hilt.android.internal.managers.k_2;

import helpers.FragmentViewModelFactories;
import app.di.ActivityCImpl;
import app.prefs.PrefsStore;
import checks.Preconditions;
import generated.GeneratedComponent;
import intrinsic.Intrinsics;

/**
 * Base for the music page fragments. It wraps the context and the layout inflater around this
 * fragment, and it injects fields once, on the first attach.
 */
public abstract class HiltDialogFragment<V extends h_2> extends MyMusicBaseFragment<V> implements GeneratedComponent {
    public k_2 componentContext;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes a fully built manager, and the lock
        // makes sure only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return componentManager.b();
    }

    /**
     * Builds the wrapper only once. Later attaches keep the first wrapper.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = new k_2(super.getContext(), this);
            contextReady = Intrinsics.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag stops a second attach from injecting again. The cast assumes every subclass is
        // MusicPageFragment; any other subclass throws ClassCastException.
        if (!injected) {
            injected = true;
            DialogComponent component = (DialogComponent) generatedComponent();
            ((MusicPageFragment) this).prefsStore =
                    (PrefsStore) ((ActivityCImpl) component).singletonCImpl.prefsStoreProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null like a plain fragment, unless contextReady allows the
        // wrapper to be returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity, as happens with a
        // retained fragment.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.g_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Both overloads may run for one attach. The guards make the second pass do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final z0_2 getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.wrap(
                this, super.getDefaultViewModelProviderFactory());
    }
}
