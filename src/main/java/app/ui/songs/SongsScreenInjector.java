package app.ui.songs;

/**
 * Marks the Hilt component that injects the songs screen classes; the Hilt bases cast the component to it.
 */
public interface SongsScreenInjector {
}
