package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.k_2;

import factories.FragmentViewModelFactories;

import app.di.ActivityCImpl;
import app.prefs.PrefsStore;
import app.ui.base2.ExitHandlingFragment;

import checks.Preconditions;

import components.GeneratedComponentManager;

import runtime.Intrinsics;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends ExitHandlingFragment<T> implements GeneratedComponentManager {
    public k_2 componentManager;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.a0
    public final LayoutInflater E(Bundle bundle) {
        LayoutInflater inflater = super.E(bundle);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ComponentEntry entry = (ComponentEntry) generatedComponent();
        KaraCategoryDetailFragment karaCategoryDetailFragment = (KaraCategoryDetailFragment) this;
        // The resolved dependency is requested but not stored.
        PrefsStore prefsStore = (PrefsStore) ((ActivityCImpl) entry).parentComponent.prefsStoreProvider.get();
    }

    @Override // androidx.fragment.app.a0
    public final Context j() {
        if (super.j() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.a0
    public final void x(Activity activity) {
        F = true;
        k_2 contextWrapper = this.componentManager;
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.a0
    public final void y(Context context) {
        super.y(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new k_2(super.j(), this);
            this.disableGetContextFix = Intrinsics.K(super.j());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
