/*
 * Value object for one song action, holding an int icon, a title and an action type. It is equal
 * to another only when all three fields match.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

public final class SongActionModel {
    /**
     * icon and title can be changed after construction but feed hashCode, so changing them while
     * the object sits in a hash set or map key leaves it in the wrong bucket.
     */
    public int icon;
    public String title;
    public final ActionType songActionType;

    public SongActionModel(int icon2, String title2, ActionType songActionType2) {
        Intrinsics.checkNotNullParameter(title2, "title");
        this.icon = icon2;
        this.title = title2;
        this.songActionType = songActionType2;
    }

    @Override
    public final int hashCode() {
        int typeHash;
        // Computes 31*(31*icon + title hash) + type hash, and a null type counts as 0. Example:
        // icon 1, title hash 2 and a null type give (31 + 2) * 31 = 1023.
        int result = ((Integer.hashCode(this.icon) * 31) + this.title.hashCode()) * 31;
        ActionType actionType = this.songActionType;
        if (actionType == null) {
            typeHash = 0;
        } else {
            typeHash = actionType.hashCode();
        }
        return result + typeHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongActionModel)) {
            return false;
        }
        SongActionModel model = (SongActionModel) other;
        if (this.icon != model.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
        }
        // Types are compared by reference, so two distinct but equal-valued type objects make the
        // models unequal.
        return this.songActionType == model.songActionType;
    }

    @Override
    public final String toString() {
        return "SongActionModel(icon=" + this.icon + ", title=" + this.title + ", songActionType=" + this.songActionType + ")";
    }
}
