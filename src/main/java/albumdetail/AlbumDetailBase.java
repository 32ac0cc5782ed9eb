/*
 * Supplies the Hilt plumbing for the album detail fragment: a wrapped context created once and
 * reused, a layout inflater bound to that context, one-time field injection and Hilt's view model
 * factory. Both onAttach overloads create the wrapper before calling inject, and inject casts this
 * to AlbumDetailFragment, so only that subclass can extend it.
 */
package albumdetail;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.di.ActivityCImpl;

import base.BaseFragment;


import app.prefs.PrefsStore;

public abstract class AlbumDetailBase extends BaseFragment {
    /**
     * Created lazily by ensureContext and never reset here; getContext hands it out in place of
     * the plain context.
     */
    public FragmentContextWrapper componentManager;
    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext still returns
     * the wrapper after the plain context becomes null.
     */
    public boolean usesActivityContext;

    private void ensureContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper means views inflated by this fragment see the Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !usesActivityContext) {
            return null;
        }
        ensureContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity the existing wrapper was built on;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState((componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void inject() {
        // The flag makes injection run once, even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            app.ui.album.AlbumScreenInjector component = (app.ui.album.AlbumScreenInjector) generatedComponent();
            ActivityCImpl impl = (ActivityCImpl) component;
            AlbumDetailFragment fragment = (AlbumDetailFragment) this;
            // PrefsStore comes from the singleton component's provider, reached through the
            // activity component.
            fragment.prefsStore = (PrefsStore) impl.singletonComponent.prefsStoreProvider.get();
        }
    }

    /** The view model comes from Hilt's factory, as in the other Hilt fragment bases. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
