package app.fragment;

/**
 * Marks the Hilt component that injects the fragment classes; the Hilt bases cast the component to it.
 */
public interface FragmentInjector {
}
