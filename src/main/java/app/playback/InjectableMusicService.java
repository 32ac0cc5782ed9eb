/*
 * Supplies the Hilt service component on demand and uses it to fill MusicService's preferences
 * store, API service and songs use case before MediaBrowserServiceCompat.onCreate runs. The
 * component manager is created lazily under a lock, and the injected flag makes repeated onCreate
 * calls skip injection.
 */
package app.playback;

import com.braterio.karaoke.data.source.remote.service.ApiService;
import com.braterio.karaoke.service.MusicService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.di.FragmentCBuilderImpl;
import app.service.ServiceInjector;
import app.di.SingletonCImpl;
import app.prefs.PrefsStore;

import androidx.media.MediaBrowserServiceCompat;

import repository.SongsUseCase;

/** Base of MusicService that injects its dependencies once, before the service itself is created. */
public abstract class InjectableMusicService extends MediaBrowserServiceCompat implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are set by the time the base class
        // starts up.
        if (!injected) {
            injected = true;
            ServiceInjector entryPoint = (ServiceInjector) this.generatedComponent();
            // Assumes the concrete service is MusicService; any other subclass fails this cast.
            MusicService service = (MusicService) this;
            SingletonCImpl singletonCImpl = ((FragmentCBuilderImpl) entryPoint).singletonComponent;
            service.karaPreference = (PrefsStore) singletonCImpl.karaPreferenceProvider.get();
            service.apiService = (ApiService) singletonCImpl.apiServiceProvider.get();
            service.notifier = (SongsUseCase) singletonCImpl.songInfoUseCaseProvider.get();
        }
        super.onCreate();
    }
}
