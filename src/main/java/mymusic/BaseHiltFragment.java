/*
 * Gives a data-bound grid fragment its Hilt wiring. It wraps the fragment's context in a Hilt
 * context wrapper, creates the fragment component lazily on the first call to generatedComponent,
 * and does one-time field injection when the fragment attaches. onAttach must run first so that
 * getContext and the layout inflater can hand out the wrapped context. inject casts this to
 * MyMusicFragment, so a subclass of any other type fails on attach with a ClassCastException.
 */
package mymusic;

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


import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;

import app.ui.base2.BaseGridFragment;


import app.di.ActivityCImpl;


import app.prefs.PrefsStore;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseGridFragment<T> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextReady;
    /**
     * volatile together with componentLock lets generatedComponent use double-checked locking, so
     * concurrent callers create only one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper makes views inflated for this fragment
        // see the Hilt context rather than the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            // Runs only while no wrapper exists, so later calls keep the first wrapper.
            // contextReady stores a Hilt flag read from the context, and getContext checks it
            // while the fragment has no host context.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection from the generated component, done only once
    public final void inject() {
        // The injected flag makes later onAttach calls skip this block, so karaPreference is set
        // from the singleton PrefsStore provider once per fragment instance.
        if (!injected) {
            injected = true;
            app.ui.mymusic.MyMusicScreenInjector injector = (app.ui.mymusic.MyMusicScreenInjector) generatedComponent();
            ((MyMusicFragment) this).karaPreference = (PrefsStore) ((ActivityCImpl) injector).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and contextReady is false.
        // Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper ctx = componentContext;
        // Reattaching to a different activity after a wrapper exists fails this check with an
        // exception, because the wrapper is bound to the first activity.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models obtained through
        // this fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
