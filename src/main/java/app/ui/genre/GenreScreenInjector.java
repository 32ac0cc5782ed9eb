package app.ui.genre;

/**
 * Marks the Hilt component that injects the genre screen classes; the Hilt bases cast the component to it.
 */
public interface GenreScreenInjector {
}
