// Stand-in for the device's media session service in tests: the system side that a MediaSession
// registers with and that every MediaController talks to. A session created after install() gets a
// record here that keeps its metadata, playback state, flags and active flag, and hands its
// controllers' transport commands (play, pause, next, seek, custom actions...) to the session's
// own callback, as the system does. Robolectric's ShadowMediaController answers from fields of its
// own instead; the test puts RealMediaController (below) in its shadows so controllers reach here.
package standin;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Process;

import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class MediaSessionStandIn {

    /** Lets MediaController run its own code, which talks to the session record through its token. */
    @Implements(MediaController.class)
    public static final class RealMediaController {
    }

    /** The sessions created since install(), oldest first. */
    public static final List<Record> sessions = new ArrayList<>();

    private MediaSessionStandIn() {
    }

    /** Puts the stand-in behind the context's MediaSessionManager, for sessions created from now on. */
    public static void install(Context context) {
        sessions.clear();
        MediaSessionManager manager = context.getSystemService(MediaSessionManager.class);
        ISessionManager service = proxy(ISessionManager.class, (method, args) -> {
            if (method.getName().equals("createSession")) {
                Record record = new Record((String) args[0], (ISessionCallback) args[1]);
                sessions.add(record);
                return record.session;
            }
            return null;
        });
        ReflectionHelpers.setField(manager, "mService", service);
    }

    /** One session as the system holds it. */
    public static final class Record {
        public final String packageName;
        public final ISessionCallback callback;
        public final List<ISessionControllerCallback> controllerCallbacks = new ArrayList<>();
        public MediaMetadata metadata;
        public PlaybackState playbackState;
        public boolean active;
        public long flags;
        final ISessionController controller;
        final ISession session;

        Record(String packageName, ISessionCallback callback) {
            this.packageName = packageName;
            this.callback = callback;
            this.controller = proxy(ISessionController.class, this::onController);
            this.session = proxy(ISession.class, this::onSession);
        }

        private Object onSession(Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                case "getController":
                    return controller;
                case "setMetadata":
                    metadata = (MediaMetadata) args[0];
                    for (ISessionControllerCallback each : new ArrayList<>(controllerCallbacks)) {
                        each.onMetadataChanged(metadata);
                    }
                    return null;
                case "setPlaybackState":
                    playbackState = (PlaybackState) args[0];
                    for (ISessionControllerCallback each : new ArrayList<>(controllerCallbacks)) {
                        each.onPlaybackStateChanged(playbackState);
                    }
                    return null;
                case "setActive":
                    active = (Boolean) args[0];
                    return null;
                case "setFlags":
                    flags = (Integer) args[0];
                    return null;
                default:
                    return null;
            }
        }

        /**
         * Reads answer from the record; a command named X (play, seekTo, sendCustomAction...) goes
         * to the callback's onX (next and previous to onNext and onPrevious) with the caller's
         * package, pid and uid before the command's own arguments.
         */
        private Object onController(Method method, Object[] args) throws Exception {
            String name = method.getName();
            switch (name) {
                case "getMetadata":
                    return metadata;
                case "getPlaybackState":
                    return playbackState;
                case "getFlags":
                    return flags;
                case "getPackageName":
                    return packageName;
                case "registerCallback":
                    controllerCallbacks.add((ISessionControllerCallback) args[1]);
                    return null;
                case "unregisterCallback":
                    controllerCallbacks.remove(args[0]);
                    return null;
                default:
                    break;
            }
            String command = name.equals("sendCustomAction") ? "onCustomAction"
                    : name.equals("sendCommand") ? "onCommand"
                    : "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method target : ISessionCallback.class.getMethods()) {
                if (target.getName().equals(command) && target.getParameterCount() == args.length + 2) {
                    Object[] callArgs = new Object[args.length + 2];
                    callArgs[0] = args[0];
                    callArgs[1] = Process.myPid();
                    callArgs[2] = Process.myUid();
                    System.arraycopy(args, 1, callArgs, 3, args.length - 1);
                    target.invoke(callback, callArgs);
                    return null;
                }
            }
            return defaultValue(method.getReturnType());
        }
    }

    interface Handler {
        Object handle(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Handler handler) {
        Binder binder = new Binder();
        InvocationHandler invocation = (self, method, args) -> {
            Object[] given = args == null ? new Object[0] : args;
            if (method.getName().equals("asBinder")) {
                return binder;
            }
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == given[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            try {
                Object answer = handler.handle(method, given);
                return answer == null ? defaultValue(method.getReturnType()) : answer;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, invocation);
    }

    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return null;
    }
}
