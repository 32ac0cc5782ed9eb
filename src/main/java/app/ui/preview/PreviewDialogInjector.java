package app.ui.preview;

/**
 * Marks the Hilt component that injects the preview dialog classes; the Hilt bases cast the component to it.
 */
public interface PreviewDialogInjector {
}
