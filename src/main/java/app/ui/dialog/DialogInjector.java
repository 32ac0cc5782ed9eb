package app.ui.dialog;

/**
 * Marks the Hilt component that injects the dialog classes; the Hilt bases cast the component to it.
 */
public interface DialogInjector {
}
