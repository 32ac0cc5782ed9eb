/*
 * Base fragment that adds Hilt injection. It lazily creates a FragmentComponentManager, wraps the
 * host context and the layout inflater in the component's context wrapper, and injects on the
 * first attach. Injection casts this to ProfileFragment and sets its karaPreference from the
 * singleton component's provider, so any other subclass would fail with ClassCastException on
 * attach. getContext and both onAttach overloads call initComponentManager, which builds the
 * wrapper only once.
 */
package app.profile;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityCImpl;
import app.prefs.PrefsStore;
import app.ui.base2.ExitAppFragment;

import com.braterio.karaoke.ui.screen.home.profile.ProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<V extends ViewDataBinding> extends ExitAppFragment<V> implements GeneratedComponentManager {

    /**
     * The inflater is cloned with the component's context wrapper, so views inflated through it
     * get the wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The manager is created at most once, using a double-checked volatile field and
     * componentLock, and the generated component is then taken from it.
     */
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

    public ContextWrapper componentContextManager;
    public boolean contextReady;

    /**
     * Builds the wrapper only once. contextReady stores whether FragmentGetContextFix reports the
     * fix disabled for the base context, and getContext uses that flag to decide when to return
     * null.
     */
    public final void initComponentManager() {
        if (this.componentContextManager == null) {
            this.componentContextManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag makes injection run at most once per instance, even when both onAttach
     * overloads fire.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            app.ui.profile.ProfileScreenInjector entryPoint = (app.ui.profile.ProfileScreenInjector) generatedComponent();
            ((ProfileFragment) this).karaPreference =
                    (PrefsStore) ((ActivityCImpl) entryPoint).singletonComponent.karaPreferenceProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first initialization the base context is null and contextReady is false, so
        // null is returned. After an initialization that reported the fix disabled, the wrapper is
        // returned even once the base context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentContextManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails the check, because the wrapper built for
        // the first activity would still be used.
        boolean attachedToSameActivity = this.componentContextManager == null
                || FragmentComponentManager.findActivity(this.componentContextManager) == activity;
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt's DefaultViewModelFactories, so view models
        // created for this fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
