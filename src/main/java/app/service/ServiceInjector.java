package app.service;

/**
 * Marks the Hilt component that injects the service classes; the Hilt bases cast the component to it.
 */
public interface ServiceInjector {
}
