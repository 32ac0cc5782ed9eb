package app.ui.karaokedetail;

/**
 * Marks the Hilt component that injects the karaoke category screen classes; the Hilt bases cast the component to it.
 */
public interface KaraokeCategoryScreenInjector {
}
