package app.main.actions;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import core.ContextAvailableListener;

import injection.ActivityCImpl;
import app.di.SingletonCImpl;

import app.playback2.PlaybackActivity;

import player.PlayerController;

import app.prefs.PrefsStore;

public abstract class MainActivityBase extends PlaybackActivity {

    public boolean isInjected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
    }

    @Override
    public final void initLayout() {
        // Injection runs once per instance; later calls leave the injected fields untouched.
        if (!this.isInjected) {
            this.isInjected = true;
            MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) this.generatedComponent();
            // This cast only succeeds when the concrete subclass is MainActivity; any other
            // subclass fails here.
            MainActivity activity = (MainActivity) this;
            SingletonCImpl singletonCImpl = ((ActivityCImpl) injector).singletonCImpl;
            activity.karaPreference = (PrefsStore) singletonCImpl.karaPreferenceProvider.get();
            activity.playerController = (PlayerController) singletonCImpl.playerControllerProvider.get();
        }
    }
}
