package app.ui.profiledetail;

/**
 * Marks the Hilt component that injects the profile detail screen classes; the Hilt bases cast the component to it.
 */
public interface ProfileDetailScreenInjector {
}
