package app.ui.splash;

/**
 * Marks the Hilt component that injects the splash screen classes; the Hilt bases cast the component to it.
 */
public interface SplashScreenInjector {
}
