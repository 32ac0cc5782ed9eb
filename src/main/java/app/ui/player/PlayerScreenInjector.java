package app.ui.player;

/**
 * Marks the Hilt component that injects the player screen classes; the Hilt bases cast the component to it.
 */
public interface PlayerScreenInjector {
}
