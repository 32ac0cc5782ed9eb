package app.ui.launch;

/**
 * Marks the Hilt component that injects the confirmation screen classes; the Hilt bases cast the component to it.
 */
public interface ConfirmationScreenInjector {
}
