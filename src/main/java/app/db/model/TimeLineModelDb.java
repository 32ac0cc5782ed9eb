/*
 * Immutable pair of an optional id and a text value, with equality and hashing based on both.
 */
package app.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLineModelDb {

    public final Long id;

    public final String value;

    public TimeLineModelDb(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TimeLineModelDb))
            return false;
        TimeLineModelDb timeLineModel = (TimeLineModelDb) other;
        // Both fields are compared null-safely, so two instances with null id and equal values are
        // equal.
        return Intrinsics.areEqual(this.id, timeLineModel.id) && Intrinsics.areEqual(this.value, timeLineModel.value);
    }

    @Override
    public int hashCode() {
        // A null id or value contributes 0. Example: id 2L with value "a" gives 2 * 31 + 97 = 159.
        return ((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        // The id is labelled "_id", not "id".
        return "TimeLineModelDb(_id=" + this.id + ", value=" + this.value + ")";
    }
}
