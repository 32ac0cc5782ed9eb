package app.ui.record;

/**
 * Marks the Hilt component that injects the record screen classes; the Hilt bases cast the component to it.
 */
public interface RecordScreenInjector {
}
