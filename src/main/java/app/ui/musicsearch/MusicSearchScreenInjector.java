package app.ui.musicsearch;

/**
 * Marks the Hilt component that injects the music search screen classes; the Hilt bases cast the component to it.
 */
public interface MusicSearchScreenInjector {
}
