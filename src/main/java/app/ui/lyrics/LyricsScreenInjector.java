package app.ui.lyrics;

/**
 * Marks the Hilt component that injects the lyrics screen classes; the Hilt bases cast the component to it.
 */
public interface LyricsScreenInjector {
}
