package app.ui.karaokesearch;

/**
 * Marks the Hilt component that injects the karaoke search screen classes; the Hilt bases cast the component to it.
 */
public interface KaraokeSearchScreenInjector {
}
