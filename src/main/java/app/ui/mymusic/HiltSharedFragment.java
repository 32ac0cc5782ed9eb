/*
 * Adds Hilt injection to the DetailMyMusicFragment subclass. Attaching builds a component-backed
 * context wrapper and then, once, sets karaPreference from the singleton component's preferences
 * store provider. getContext and the cloned layout inflater expose that wrapper, so inflated views
 * and lookups resolve through the fragment component, which is created lazily under a lock. Every
 * override is final, so subclasses cannot skip this attach sequence.
 */
package app.ui.mymusic;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import app.di.ActivityCImpl;



import app.ui.base2.ExitHandlingFragment;

import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSharedFragment<T extends ViewDataBinding> extends ExitHandlingFragment<T> implements GeneratedComponentManager {

    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper context means views it inflates see the Hilt
        // fragment context instead of the plain host one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public volatile FragmentComponentManager generatedComponentManager;

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check inside the lock together keep it to one
        // FragmentComponentManager per fragment even when threads race.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean contextInjected;

    public final void ensureComponentManager() {
        // Built at most once; later calls keep the first wrapper, so getContext returns the same
        // object across calls.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public final void inject() {
        // The injected flag makes repeat calls do nothing, which matters because both onAttach
        // overloads call this.
        if (!injected) {
            injected = true;
            app.ui.profiledetail.ProfileDetailScreenInjector delegate = ((app.ui.profiledetail.ProfileDetailScreenInjector) generatedComponent());
            ((DetailMyMusicFragment) this).karaPreference = ((ActivityCImpl) delegate).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach; once the host context is gone, the cached wrapper is still
        // returned only if the flag read when it was built is true.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Stops the fragment from being reattached to another activity while it still holds the
        // old wrapper; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
