package app.ui.playback;

/**
 * Marks the Hilt component that injects the playback activity classes; the Hilt bases cast the component to it.
 */
public interface PlaybackActivityInjector {
}
