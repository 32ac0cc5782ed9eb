package app.ui.album;

/**
 * Marks the Hilt component that injects the album screen classes; the Hilt bases cast the component to it.
 */
public interface AlbumScreenInjector {
}
