/*
 * Fragment base that wires Hilt into the artist detail screen. On attach it builds a context
 * wrapper once, then injects the PrefsStore into the fragment a single time from the generated
 * component. getContext returns that wrapper rather than the raw context, and the layout inflater
 * and default view model factory also go through Hilt. inject casts this to ArtistDetailFragment,
 * so only that subclass can extend it.
 */
package app.ui.artist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import app.di.ActivityCImpl;
import app.prefs.PrefsStore;

import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

import app.ui.artist.ArtistScreenInjector;


public abstract class HiltFragmentBase extends BaseFragment {
    public FragmentContextWrapper  hiltContext;

    /**
     * Guards inject so the preference store is assigned once, even when onAttach runs again.
     */
    public boolean injected;

    /**
     * True when Hilt's getContext fix is disabled; getContext then returns the wrapper even after
     * the super context is gone.
     */
    public boolean canReadSuperContext;

    public HiltFragmentBase() {
        this.injected = false;
    }

    private void createContextWrapper() {
        // Built only once; later attaches reuse it, which is why onAttach checks that it still
        // belongs to the same activity.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext      = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            canReadSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this;
            ArtistScreenInjector injector = (ArtistScreenInjector) generatedComponent();
            artistDetailFragment.prefsStore = (PrefsStore) ((ActivityCImpl) injector).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports a null context, like a plain fragment.
        if (super.getContext() == null && !this.canReadSuperContext) {
            return null;
        }
        createContextWrapper();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.hiltContext;

        // A reattach to a different activity would leave the cached wrapper bound to the old one,
        // so this fails fast instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        createContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with its own FragmentContextWrapper so views inflated here get the fragment's
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** The view model comes from Hilt's factory, as in the other Hilt fragment bases. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
