/*
 * Immutable value pairing an icon int and a title with an ActionType; the constructor's Kotlin
 * checks throw when title or type is null.
 */
package cyrezo;

import kotlin.jvm.internal.Intrinsics;

import app.ui.model.ActionType;

import hashing.HashCombiner;

public final class CyreZoActionModel {
    public final int icon;
    public final String title;
    public final ActionType cyreZoActionType;

    public CyreZoActionModel(int icon, String title, ActionType cyreZoActionType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(cyreZoActionType, "cyreZoActionType");
        this.icon = icon;
        this.title = title;
        this.cyreZoActionType = cyreZoActionType;
    }

    public int hashCode() {
        // Starts from the icon hash times 31, passes it with the title and 31 to HashCombiner,
        // then adds the type's hash.
        int i = Integer.hashCode(this.icon) * 31;
        int hashCode = HashCombiner.combine(this.title, i, 31);
        return this.cyreZoActionType.hashCode() + hashCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CyreZoActionModel)) {
            return false;
        }
        CyreZoActionModel other = (CyreZoActionModel) obj;
        if (icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        // The type is compared by reference, while the title uses areEqual, which also accepts two
        // nulls.
        if (cyreZoActionType != other.cyreZoActionType) {
            return false;
        }

        return true;
    }

    public String toString() {
        return "CyreZoActionModel(icon=" + icon +
                ", title=" + title +
                ", cyreZoActionType=" + cyreZoActionType +
                ")";
    }
}
