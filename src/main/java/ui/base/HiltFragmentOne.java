/*
 * Hilt base for SongListFragment, layered on SectionsProvider. On attach it wraps the host context
 * in a Hilt fragment context wrapper, then injects the singleton PrefsStore into karaPreference.
 * getContext and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views see
 * the fragment's component, which comes from the inherited generatedComponent. The wrapper is
 * built once and injection runs at most once, whichever onAttach overload fires.
 */
package ui.base;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.ActivityCImpl;
import app.prefs.PrefsStore;

import cg.SectionsProvider;



import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentOne extends SectionsProvider {
    /**
     * Built on first need and reused. onAttach(Activity) checks later hosts against it.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * When Hilt's flag sets this, getContext keeps returning the wrapper after the fragment's own
     * context is gone.
     */
    public boolean contextReady;
    /**
     * Stops the second onAttach overload from injecting again.
     */
    public boolean injected = false;

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapped context and so reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless contextReady is set.
        if (super.getContext() != null || this.contextReady) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity than the one the wrapper came from throws
        // IllegalArgumentException.
        Preconditions.checkArgument(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Casting to ActivityCImpl reads the singleton provider directly, and casting this to
            // SongListFragment ties the class to that one subclass; other types throw
            // ClassCastException.
            app.ui.karaokedetail.KaraokeListScreenInjector entryPoint = (app.ui.karaokedetail.KaraokeListScreenInjector) generatedComponent();
            SongListFragment songListFragment = (SongListFragment) this;
            songListFragment.karaPreference = (PrefsStore) ((ActivityCImpl) entryPoint).singletonComponent.karaPreferenceProvider.get();
        }
    }
}
