package app.ui.karaokesearch;

/**
 * Marks the Hilt component that injects the karaoke result screen classes; the Hilt bases cast the component to it.
 */
public interface KaraokeResultScreenInjector {
}
