package app.ui.mymusic;

/**
 * Marks the Hilt component that injects the my music screen classes; the Hilt bases cast the component to it.
 */
public interface MyMusicScreenInjector {
}
