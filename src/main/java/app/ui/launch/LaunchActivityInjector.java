package app.ui.launch;

/**
 * Marks the Hilt component that injects the launch activity classes; the Hilt bases cast the component to it.
 */
public interface LaunchActivityInjector {
}
