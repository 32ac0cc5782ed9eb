/*
 * Declares no members of its own and only extends PlatformModule under another type.
 */
package app.builtins;

import app.platform.PlatformModule;

public interface BuiltInsPlatform extends PlatformModule {
}
