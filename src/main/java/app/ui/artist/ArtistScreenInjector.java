package app.ui.artist;

/**
 * Marks the Hilt component that injects the artist screen classes; the Hilt bases cast the component to it.
 */
public interface ArtistScreenInjector {
}
