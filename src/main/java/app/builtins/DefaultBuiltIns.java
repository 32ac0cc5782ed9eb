/*
 * Provides one shared built-ins module with its own named lock, and calls initialize(false) during
 * construction.
 */
package app.builtins;

import app.storage.LockType;

import com.google.android.gms.internal.ads.ji_2;

public final class DefaultBuiltIns extends BuiltInsModule {
    public static final ji_2 Companion = new ji_2();
    public static final DefaultBuiltIns INSTANCE = new DefaultBuiltIns();

    public DefaultBuiltIns() {
        super(new LockType("DefaultBuiltIns"));
        initialize(false);
    }
}
