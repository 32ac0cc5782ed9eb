package app.receiver;

/**
 * Marks the Hilt component that injects the receiver classes; the Hilt bases cast the component to it.
 */
public interface ReceiverInjector {
}
