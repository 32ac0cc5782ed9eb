package app.di;

import com.braterio.karaoke.app.KaraokeApp;

/**
 * Injects the application class; Hilt_KaraokeApp calls it before onCreate runs.
 */
public interface AppInjector {
    void injectKaraokeApp(KaraokeApp app);
}
