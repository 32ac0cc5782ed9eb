/*
 * Hilt base class for binding fragments that builds the fragment's dependency component on first
 * use and wraps the fragment's context and layout inflater with that component. When the fragment
 * attaches, it creates the context wrapper first and then runs injection one time. Injection reads
 * the preference store from the singleton component and places it in the ConfirmationScreen's
 * karaPreference field. Because of that, only ConfirmationScreen may extend this class.
 */
package app.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.ActivityCImpl;

import app.prefs.PrefsStore;

import base.BindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;


/**
 * The fields are shared state between attach, getContext and injection. contextManager is created
 * once, componentManager is built lazily under componentLock, and injected guards against a second
 * injection.
 */
public abstract class HiltFragmentBase<V extends ViewDataBinding> extends BindingFragment<V> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextManager;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context tied to the fragment, so Hilt can
        // resolve dependencies for them.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock after the first build, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextManager() {
        // Runs only once. Later calls keep the first wrapper even if the base context changes.
        if (this.contextManager == null) {
            Context context = super.getContext();
            this.contextManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Records whether Hilt's getContext fix is turned off for this context; getContext
            // uses this flag to decide whether to return null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Setting the flag before the work means that if both onAttach overloads run in one
        // attach, the second call does nothing.
        if (!this.injected) {
            this.injected = true;
            // The casts throw ClassCastException unless the component implements both
            // ConfirmationScreenInjector and ActivityCImpl and this fragment is a
            // ConfirmationScreen.
            ConfirmationScreenInjector injector = (ConfirmationScreenInjector) generatedComponent();
            ((ConfirmationScreen) this).karaPreference = (PrefsStore) ((ActivityCImpl) injector).singletonComponent.karaPreferenceProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment has no base context, returns null unless the flag from
        // initContextManager is set. Otherwise it returns the wrapper and creates it on first use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextManager();
        return this.contextManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextManager;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, for example when a fragment instance is reattached to a new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextManager();
        // Injection runs after the wrapper exists, so the component is built for a fragment that
        // is already attached.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-provided view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
