/*
 * Pairs a category name with a raw, mutable list of entries. The name must be non-null at
 * construction and is the only input to equals, hashCode and toString, so two instances with
 * different entries still compare equal.
 */
package app.karaoke.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderHelper;

public final class KaraCateModel {
    public final String name;
    public final ArrayList entries = new ArrayList();

    public KaraCateModel(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public String toString() {
        return StringBuilderHelper.build(new StringBuilder("KaraCateModel(name="), this.name, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KaraCateModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((KaraCateModel) obj).name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
