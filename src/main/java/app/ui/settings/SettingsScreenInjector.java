package app.ui.settings;

/**
 * Marks the Hilt component that injects the settings screen classes; the Hilt bases cast the component to it.
 */
public interface SettingsScreenInjector {
}
