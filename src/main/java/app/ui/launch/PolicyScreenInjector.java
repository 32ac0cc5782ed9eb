package app.ui.launch;

/**
 * Marks the Hilt component that injects the policy screen classes; the Hilt bases cast the component to it.
 */
public interface PolicyScreenInjector {
}
