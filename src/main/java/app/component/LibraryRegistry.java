/*
 * Holds a set of items and offers a volatile static slot for one shared instance; the int
 * constructor always supplies a new empty HashSet, whatever its argument.
 */
package app.component;

import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {

    public static volatile LibraryRegistry sharedInstance;

    public final Set items;

    public LibraryRegistry(int i) {
        this(i == 1 ? new HashSet() : new HashSet());
    }

    public LibraryRegistry(HashSet hashSet) {
        this.items = hashSet;
    }
}
