package app.ui.home;

/**
 * Marks the Hilt component that injects the home screen classes; the Hilt bases cast the component to it.
 */
public interface HomeScreenInjector {
}
