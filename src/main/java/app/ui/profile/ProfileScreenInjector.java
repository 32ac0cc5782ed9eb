package app.ui.profile;

/**
 * Marks the Hilt component that injects the profile screen classes; the Hilt bases cast the component to it.
 */
public interface ProfileScreenInjector {
}
