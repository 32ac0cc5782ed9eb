package app.ui.activity;

/**
 * Marks the Hilt component that injects the main activity classes; the Hilt bases cast the component to it.
 */
public interface MainActivityInjector {
}
