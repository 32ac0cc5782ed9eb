package app.playback;

import com.braterio.karaoke.data.source.remote.service.ApiService;
import com.braterio.karaoke.service.MusicService;

import component.GeneratedComponent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.di.ServiceCImpl;
import app.di.SingletonCImpl;
import app.prefs.PrefsStore;

import media.MediaServiceBase;

import usecase.MusicNotificationUseCase;

/** Base of MusicService that injects its dependencies once, before the service itself is created. */
public abstract class InjectableMusicService extends MediaServiceBase implements GeneratedComponent {
    /**
     * Volatile plus the lock is double-checked locking: at most one ServiceComponentManager is
     * ever created, and other threads see the fully built reference.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens at most once per instance, even if onCreate runs again.
        if (!injected) {
            injected = true;
            MusicServiceEntryPoint entryPoint = (MusicServiceEntryPoint) this.generatedComponent();
            // This cast assumes the concrete class is MusicService. Any other subclass fails here
            // with ClassCastException.
            MusicService service = (MusicService) this;
            SingletonCImpl singletonCImpl = ((ServiceCImpl) entryPoint).singletonCImpl;
            service.karaPreference = (PrefsStore) singletonCImpl.karaPreferenceProvider.get();
            service.apiService = (ApiService) singletonCImpl.apiServiceProvider.get();
            service.notifier = (MusicNotificationUseCase) singletonCImpl.notificationUseCaseProvider.get();
        }
        // The fields above are already assigned by the time the base class's onCreate runs.
        super.onCreate();
    }
}
