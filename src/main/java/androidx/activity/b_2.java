package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;

import androidx.appcompat.widget.y3_2;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.x_2;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.o_2;

import ads.AdController;

import adunits.InterstitialController;

import analytics.AnalyticsCollector;
import analytics.EventDispatch;
import analytics.EventTime;

import attributes.Services;

import app.audio.SongPlayerService;

import callbacks.CompletionHandler;
import callbacks.PendingCallback;
import callbacks.ResultCallback;

import client.ClientConnection;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixbevia.nextlibabc.app.NextGenApp;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.screen.launch.splash.SplashScreen;

import compat.ActivityCompatState;
import compat.ActivityRecreator;
import compat.CompatTask;
import compat.LifecycleCheckCallbacks;

import core.AppInstance;

import delegate.DelegateSettings;

import dispatch.ClientDispatcher;

import drag.DragHelper;

import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;

import entries.InstallationEntry;
import entries.RegistrationStatus;

import installations.InstallationsManager;

import jvm.Intrinsics;

import listener.PlayerListener;

import media.PlayerWrapper;

import mediacodec.MediaCodecCallback;

import app.playback.MetadataUpdater;

import player.AudioPlayer;

import app.prefs.PrefsStore;

import render.RenderTask;

import room.InvalidationTracker;
import room.ObservedTableTracker;

import session.SessionUpdater;

import store.MethodPair;

import work.BackgroundTask;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs one of many unrelated tasks on d, picked by c. Each case casts d to its own type, so c and
 * d must agree or run() throws ClassCastException. Any code without its own case, including 3 and
 * 20, takes the splash-screen branch.
 */
public final class b_2 implements Runnable {
    public final int c;
    public final Object d;

    public b_2(Object o, int i) {
        this.c = i;
        this.d = o;
    }

    // Resets the tracker's trigger state and closes its cleanup statement.
    private final void a() {
        try {
            InvalidationTracker tracker = (InvalidationTracker) this.d;
            // Locks are taken in the order trackerLock, then the table tracker. Setting needsSync
            // makes the next sync write every table's state again.
            synchronized (tracker.trackerLock) {
                tracker.initialized = false;
                ObservedTableTracker tableTracker = tracker.observedTableTracker;
                synchronized (tableTracker) {
                    Arrays.fill(tableTracker.tableObserved, false);
                    tableTracker.needsSync = true;
                }
                Closeable closeable = tracker.cleanupStatement;
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (Throwable th) {
            // This lets an IOException from close() leave run() without a checked declaration.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        int i = this.c;
        switch (i) {
            case 0:
                Object obj = this.d;
                ((l_2) obj).invalidateMenu();
                return;
            case 1:
                k_2 reportExecutor = (k_2) this.d;
                Runnable runnable = reportExecutor.d;
                // The pending runnable runs at most once and is cleared afterwards. If it throws,
                // d stays set.
                if (runnable != null) {
                    runnable.run();
                    reportExecutor.d = null;
                    return;
                }
                return;
            case 2:
                m_2.a((m_2) this.d);
                return;
            case 4:
                Activity activity = (Activity) this.d;
                Object compatState = ActivityCompatState.instance;
                // A finishing activity is left alone, since recreating it would bring it back.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // From API 28 on, plain recreate() is used with no reflection.
                    if (sdk >= 28) {
                        Class cls = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class cls2 = ActivityRecreator.activityThreadClass;
                        // API 26 and 27 also need the reflective relaunch method. Older versions
                        // only need one of the performStop variants.
                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                        Method method = ActivityRecreator.requestRelaunchActivityMethod;
                        if ((!needsRelaunch || method != null)
                                && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                        || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                            // Relaunch through the activity thread; any failure falls back to recreate().
                            try {
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered before the relaunch, so
                                        // they see the activity's lifecycle events during it.
                                        LifecycleCheckCallbacks lifecycleCallbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new android.support.v4.media.j_2((Object) lifecycleCallbacks, token, 3));
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                // The array must match the reflected method's
                                                // parameters in order and count. Primitive arguments
                                                // are passed boxed.
                                                method.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                // Below API 26 the path still ends in recreate(),
                                                // with the callbacks in place.
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so this task is queued even when
                                            // invoke throws.
                                            handler.post(new android.support.v4.media.j_2(application, (Object) lifecycleCallbacks, 4));
                                        }
                                        // Only reached when the relaunch returned normally. Any
                                        // exception leaves recreated false.
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable th) {
                                // Handled by the plain recreate() below.
                            }
                        }
                    }
                    // This is the fallback for every path that did not finish a relaunch.
                    if (!recreated) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ArrayList arrayList = (ArrayList) this.d;
                Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                y0_2.a(4, arrayList);
                return;
            case 6:
                x_2 fragment = (x_2) this.d;
                g1_2 childState = fragment.R;
                Bundle bundle = fragment.f;
                childState.h.b(bundle);
                // Clearing f keeps the saved bundle from being handed to the child state twice.
                fragment.f = null;
                return;
            case 7:
                l0_2 lifecycleOwner = (l0_2) this.d;
                l0_2 instance = l0_2.k;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                // ON_STOP is only sent after ON_PAUSE has been (e true) and only while c is zero.
                if (lifecycleOwner.d == 0) {
                    lifecycleOwner.e = true;
                    lifecycleOwner.h.e(o_2.ON_PAUSE);
                }
                if (lifecycleOwner.c == 0 && lifecycleOwner.e) {
                    lifecycleOwner.h.e(o_2.ON_STOP);
                    lifecycleOwner.f = true;
                    return;
                }
                return;
            case 8:
                SessionUpdater sessionUpdater = (SessionUpdater) this.d;
                int nightMode = DelegateSettings.defaultNightMode;
                sessionUpdater.update();
                return;
            case 9:
                AnalyticsCollector collector = (AnalyticsCollector) this.d;
                EventTime eventTime = collector.currentPeriodEventTime();
                // The event goes out before the listeners are released, so they still receive it.
                collector.sendEvent(eventTime, 1028, new EventDispatch(eventTime, 3));
                collector.listeners.release();
                return;
            case 10:
                PendingCallback pendingCallback = (PendingCallback) this.d;
                // The completed flag keeps the callback from firing twice if this runs again. The
                // callback may be null, but removal and marking still happen.
                if (!pendingCallback.completed) {
                    ResultCallback callback = pendingCallback.callback;
                    if (callback != null) {
                        callback.onResult(pendingCallback.result);
                    }
                    pendingCallback.owner.pendingCallbacks.remove(pendingCallback);
                    pendingCallback.completed = true;
                    return;
                }
                return;
            case 11:
                ((CompletionHandler) this.d).complete(null);
                return;
            case 12:
                MediaCodecCallback codecCallback = (MediaCodecCallback) this.d;
                // Each run consumes one pending flush. The flush only happens when the count
                // reaches exactly zero. For example, with two flushes pending, the first run
                // leaves 1 and does nothing, and the second leaves 0 and flushes. Nothing happens
                // after shutdown.
                synchronized (codecCallback.lock) {
                    boolean shutDown = codecCallback.shutDown;
                    if (!shutDown) {
                        long pendingCount = codecCallback.pendingFlushCount - 1;
                        codecCallback.pendingFlushCount = pendingCount;
                        if (pendingCount <= 0) {
                            // An underflow is stored for later rather than thrown here. The nested
                            // lock is the same monitor, so it is re-entered.
                            if (pendingCount < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (codecCallback.lock) {
                                    codecCallback.internalException = illegalStateException;
                                }
                            } else {
                                codecCallback.flushInternal();
                            }
                        }
                    }
                }
                return;
            case 13:
                RenderTask renderTask = (RenderTask) this.d;
                int taskCount = RenderTask.taskCount;
                renderTask.render();
                return;
            case 14:
                a();
                return;
            case 15:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.d);
                return;
            case 16:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.d);
                return;
            case 17:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.d);
                return;
            case 18:
                PlayerWrapper wrapper = (PlayerWrapper) this.d;
                Intrinsics.checkNotNullParameter(wrapper, "this$0");
                PlayerListener playerListener = wrapper.player;
                // With no listener attached, nothing happens. A listener of any other type than
                // SongPlayerService fails the cast.
                if (playerListener != null) {
                    SongPlayerService songPlayerService = (SongPlayerService) playerListener;
                    MetadataUpdater metadataUpdater = songPlayerService.mPlaybackInfoListener;
                    if (metadataUpdater != null) {
                        AudioPlayer audioPlayer = songPlayerService.mAudioPlayer;
                        if (audioPlayer != null) {
                            // The position is set to the track's duration before the state changes
                            // to 3 and playback starts.
                            metadataUpdater.updatePlaybackPosition(audioPlayer.getDuration());
                            songPlayerService.updateState(3);
                            AudioPlayer audioPlayer2 = songPlayerService.mAudioPlayer;
                            if (audioPlayer2 != null) {
                                audioPlayer2.start();
                            } else {
                                // This call always throws, so the throw null after it is never
                                // reached.
                                Intrinsics.throwUninitializedPropertyAccessException("mAudioPlayer");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioPlayer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlaybackInfoListener");
                        throw null;
                    }
                }
                return;
            case 19:
                ClientConnection connection = (ClientConnection) this.d;
                connection.getClass();
                ((ClientDispatcher) connection.dispatcher).post(new CompatTask(connection, 25));
                return;
            case 21:
                com.google.android.gms.common.api.internal.k_2 settlingTracker = (com.google.android.gms.common.api.internal.k_2) this.d;
                // c is cleared before deciding whether to call b again. While continueSettling()
                // reports more to do, b(d) is called for another step. Once it stops, s is called
                // only when h is 2.
                settlingTracker.c = false;
                DragHelper dragHelper = ((SideSheetBehavior) settlingTracker.b).i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.b(settlingTracker.d);
                    return;
                } else if (((SideSheetBehavior) settlingTracker.b).h == 2) {
                    ((SideSheetBehavior) settlingTracker.b).s(settlingTracker.d);
                    return;
                } else {
                    return;
                }
            case 22:
                ((ClearTextIconDelegate) this.d).animateIcon(true);
                return;
            case 23:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.d;
                // The end icon and popupShowing both follow the popup's actual visibility at this
                // moment.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            case 24:
                InstallationsManager manager = (InstallationsManager) this.d;
                Object generateLock = InstallationsManager.generateLock;
                manager.getClass();
                InstallationEntry entry;
                // The class-wide lock covers reading and rewriting the entry. Services.acquire
                // adds a lock across processes, which is released in finally even if read or write
                // throws. A null lock is skipped.
                synchronized (InstallationsManager.generateLock) {
                    AppInstance appInstance = manager.app;
                    appInstance.checkNotDeleted();
                    Services lock = Services.acquire(appInstance.applicationContext);
                    try {
                        entry = manager.store.read();
                        RegistrationStatus status = entry.registrationStatus;
                        // Only entries in these two statuses get a new FID. They are then written
                        // as UNREGISTERED, so a later run leaves them as they are.
                        if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                            String fid = manager.createFid(entry);
                            MethodPair methodPair = manager.store;
                            y3_2 builder = new y3_2(entry);
                            builder.c = fid;
                            builder.k(RegistrationStatus.UNREGISTERED);
                            entry = builder.i();
                            methodPair.write(entry);
                        }
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                // Notification and network work run after both locks are released, using the entry
                // as stored.
                manager.notifyEntry(entry);
                manager.networkExecutor.execute(new BackgroundTask(2, manager, false));
                return;
            case 25:
                SongPlayerService service = (SongPlayerService) this.d;
                int stateIdle = SongPlayerService.STATE_IDLE;
                Intrinsics.checkNotNullParameter(service, "this$0");
                // The flag is set before the repeat handling, whatever repeat mode is active.
                service.pausedByFocus = true;
                MetadataUpdater infoListener = service.mPlaybackInfoListener;
                if (infoListener != null) {
                    MusicService musicService = infoListener.service;
                    // In repeat mode 1, the metadata for the current index is published again and
                    // the transport seeks to 0 before b() is called.
                    if (musicService.getKaraPreference().getRepeatMode() == 1) {
                        MediaMetadataCompat buildMetadataAt = musicService.buildMetadataAt(musicService.currentSongIndex);
                        android.support.v4.media.session.u_2 mediaSession1 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession1);
                        mediaSession1.L(buildMetadataAt);
                        android.support.v4.media.session.u_2 mediaSession2 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession2);
                        ((android.support.v4.media.session.u_2) mediaSession2.e).y().c(0L);
                        android.support.v4.media.session.u_2 mediaSession3 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession3);
                        ((android.support.v4.media.session.u_2) mediaSession3.e).y().b();
                    } else if (musicService.getKaraPreference().getRepeatMode() == 0) {
                        // In repeat mode 0, e() is skipped on the last item. For example, with 5
                        // items it is skipped at index 4.
                        if (musicService.currentSongIndex != musicService.queueItems.size() - 1) {
                            android.support.v4.media.session.u_2 mediaSession4 = musicService.mediaSession;
                            Intrinsics.checkNotNull(mediaSession4);
                            ((android.support.v4.media.session.u_2) mediaSession4.e).y().e();
                        }
                    } else {
                        android.support.v4.media.session.u_2 mediaSession5 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession5);
                        ((android.support.v4.media.session.u_2) mediaSession5.e).y().e();
                    }
                    // The state becomes 2 in every repeat mode once the listener is present.
                    service.updateState(2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPlaybackInfoListener");
                throw null;
            default:
                SplashScreen splashScreen = (SplashScreen) this.d;
                int screenCount = SplashScreen.screenCount;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                // Once wasConfigured is set, later runs do nothing.
                if (!splashScreen.wasConfigured) {
                    if (splashScreen.getAppHolder().getApp().getAppOpenManager().isAvailable()) {
                        PrefsStore prefsStore = splashScreen.karaPreference;
                        if (prefsStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("karaPreference");
                            throw null;
                        }
                        // An ad is shown only if the policy flag in "Kara_pref" is set (false when
                        // missing) and the screen is not paused. Otherwise, as when no app-open ad
                        // is available, the screen navigates on.
                        if (prefsStore.context.getSharedPreferences("Kara_pref", 0).getBoolean("key_ConfirmPolicy", false)
                                && !splashScreen.isPaused) {
                            NextGenApp nextGenApp = splashScreen.getAppHolder().getApp();
                            // While an app-open ad is already showing, the interstitial is shown
                            // instead, if there is a controller.
                            if (!nextGenApp.isAppOpenShowing) {
                                nextGenApp.getAppOpenManager().showAd();
                            } else {
                                AdController adController = nextGenApp.adController;
                                if (adController != null) {
                                    ((InterstitialController) adController).show();
                                }
                            }
                            splashScreen.wasConfigured = true;
                            return;
                        }
                    }
                    splashScreen.navigateNext();
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
