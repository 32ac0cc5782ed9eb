/*
 * Holds one static built-ins loader, made once at class load from ServiceLoaderBuiltInsProvider.
 */
package app.builtins;

public final class BuiltInsHolder {
    public static final BuiltInsHolder INSTANCE = new BuiltInsHolder();

    public static final sh.d_2 builtInsLoader = aa.k_2.Y(sh.e_2.PUBLICATION, ServiceLoaderBuiltInsProvider.INSTANCE);
}
