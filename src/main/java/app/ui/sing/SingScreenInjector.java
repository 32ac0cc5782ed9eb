package app.ui.sing;

/**
 * Marks the Hilt component that injects the sing screen classes; the Hilt bases cast the component to it.
 */
public interface SingScreenInjector {
}
