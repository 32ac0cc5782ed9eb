package app.ui.karaoke;

/**
 * Marks the Hilt component that injects the karaoke screen classes; the Hilt bases cast the component to it.
 */
public interface KaraokeScreenInjector {
}
