/*
 * Pairs an optional song id with a required string value and gives the pair value-based equality
 * and hashing over both fields.
 */
package app.karaoke.model;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLineModel {
    public final Long songId;
    public final String value;

    public TimeLineModel(Long songId, String value) {
        // value must be non-null or construction throws; songId may be null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.songId = songId;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeLineModel)) {
            return false;
        }
        TimeLineModel timeLineModel = (TimeLineModel) obj;
        if (!Intrinsics.areEqual(this.songId, timeLineModel.songId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, timeLineModel.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long id = this.songId;
        int i;
        if (id == null) {
            i = 0;
        }
        else {
            i = id.hashCode();
        }
        // Example: songId 2 and value "a" give 2 * 31 + 97 = 159. A null songId contributes 0,
        // which leaves just the hash of value.
        return (i * 31) + this.value.hashCode();
    }

    public String toString() {
        return "TimeLineModel(_id=" + this.songId + ", value=" + this.value + ")";
    }
}
