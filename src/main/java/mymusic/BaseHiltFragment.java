package mymusic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.h_2;
import androidx.lifecycle.z0_2;

import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;

import app.ui.base2.BaseGridFragment;

import dagger.hilt.android.internal.managers.k_2;

import app.di.ActivityCImpl;

import ja.y_2;

import app.prefs.PrefsStore;

/**
 * Every instance must be a MyMusicFragment. inject casts this to that type, so any other subclass
 * fails with ClassCastException on attach.
 */
public abstract class BaseHiltFragment<T extends h_2> extends BaseGridFragment<T> implements ph.b_2 {
    public k_2 componentContext;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E(savedInstanceState);
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking. componentManager is volatile, so a second thread sees a fully
        // built instance, and the lock keeps it to a single creation.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initializeComponentContext() {
        // Built once. Later calls keep the first wrapper, even if the host context changes.
        if (this.componentContext == null) {
            Context context = super.j();
            this.componentContext = new k_2(context, this);
            this.contextReady = sa.e_2.K(super.j());
        }
    }

    // Field injection from the generated component, done only once
    public final void inject() {
        // Set before injecting, so the second attach callback (x, then y) does not assign
        // karaPreference again.
        if (!injected) {
            injected = true;
            MyMusicFragmentInjector injector = (MyMusicFragmentInjector) b();
            ((MyMusicFragment) this).karaPreference = (PrefsStore) ((ActivityCImpl) injector).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public final Context j() {
        // Before attach, with no base context and contextReady false, this returns null instead of
        // building a wrapper.
        if (super.j() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void x(Activity activity) {
        F = true;
        k_2 ctx = componentContext;
        // Re-attaching to a different activity breaks this condition; per the message, the
        // fragment must not be retained.
        y_2.d(ctx == null || dagger.hilt.android.internal.managers.g_2.c(ctx) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final z0_2 getDefaultViewModelProviderFactory() {
        return aa.k_2.H(this, super.getDefaultViewModelProviderFactory());
    }
}
