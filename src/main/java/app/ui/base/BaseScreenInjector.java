package app.ui.base;

/**
 * Marks the Hilt component that injects the base screen classes; the Hilt bases cast the component to it.
 */
public interface BaseScreenInjector {
}
