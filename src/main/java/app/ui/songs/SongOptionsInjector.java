package app.ui.songs;

/**
 * Marks the Hilt component that injects the song options classes; the Hilt bases cast the component to it.
 */
public interface SongOptionsInjector {
}
