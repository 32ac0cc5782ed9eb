package app.ui.artist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;
import app.di.ActivityCImpl;
import app.prefs.PrefsStore;

import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import ja.y_2;

import sa.e_2;

public abstract class HiltFragmentBase extends BaseFragment {
    public k_2  hiltContext;

    public boolean injected;

    public boolean canReadSuperContext;

    public HiltFragmentBase() {
        this.injected = false;
    }

    /**
     * The base context is wrapped only once. Later calls reuse the same wrapper.
     */
    private void createContextWrapper() {
        if (this.hiltContext == null) {
            Context context = super.j();
            this.hiltContext      = new k_2(context, this);
            canReadSuperContext = e_2.K(super.j());
        }
    }

    @Override
    public final void inject() {
        // The guard keeps injection to one run, even though both attach overloads call it.
        if (!this.injected) {
            this.injected = true;
            ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this;
            ArtistDetailFragmentInjector injector = (ArtistDetailFragmentInjector) generatedComponent();
            // The cast assumes this base class backs ArtistDetailFragment only.
            artistDetailFragment.prefsStore = (PrefsStore) ((ActivityCImpl) injector).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public final Context j() {
        // With no base context and the flag unset, there is nothing to wrap, so null is returned.
        if (super.j() == null && !this.canReadSuperContext) {
            return null;
        }
        createContextWrapper();
        return this.hiltContext;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);
        k_2 contextWrapper = this.hiltContext;

        // Fails if the fragment is attached again to a different activity while it keeps a wrapper
        // built for an earlier one.
        y_2.d(contextWrapper == null || g_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        createContextWrapper();
        inject();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        createContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater E(Bundle bundle) {
        LayoutInflater inflater = super.E(bundle);
        // The inflater is cloned with its own k_2 so views inflated here get the fragment's
        // wrapped context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }
}
