package modules;

/**
 * Hilt module instance that the singleton component keeps; its provisions are inlined in
 * SingletonSwitchingProvider.
 */
public final class AdsHelper {
}
