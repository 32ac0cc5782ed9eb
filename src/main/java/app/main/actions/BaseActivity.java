/*
 * Base class that fills MainActivity's preference store and player controller from the singleton
 * component. The constructor registers inject to run once a context becomes available. The
 * isInjected flag makes any later call do nothing. Because inject casts this to MainActivity, a
 * subclass of any other type fails that cast.
 */
package app.main.actions;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import app.di.SingletonCImpl;
import app.di.ViewModelCImpl;
import app.ui.activity.MainActivityInjector;

import app.playback2.PlaybackActivity;

import player.PlayerController;

import app.prefs.PrefsStore;

public abstract class BaseActivity extends PlaybackActivity {

    public boolean isInjected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.isInjected) {
            this.isInjected = true;
            MainActivityInjector injector = (MainActivityInjector) this.generatedComponent();
            MainActivity activity = (MainActivity) this;
            SingletonCImpl singletonCImpl = ((ViewModelCImpl) injector).singletonComponent;
            activity.karaPreference = (PrefsStore) singletonCImpl.karaPreferenceProvider.get();
            activity.playerController = (PlayerController) singletonCImpl.contextServiceProvider.get();
        }
    }
}
