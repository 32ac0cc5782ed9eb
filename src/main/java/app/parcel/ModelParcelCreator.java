/*
 * Rebuilds parcelled models for Android's Parcelable machinery, with each instance serving one
 * model type. createFromParcel and newArray switch on the same kind, so an instance always reads
 * and allocates the same type. Parcel reads are positional, so each branch must read fields in the
 * order they were written.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.model.remote.GameItem;
import com.braterio.karaoke.ui.activity.data.InsertQueueModel;
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom;

import sa.e_2;

// Parcelable.Creator shared by several models; kind selects which one is read or allocated.
public final class ModelParcelCreator implements Parcelable.Creator {
    public final int kind;

    /* 0 = GameItem, 1 = InsertQueueModel, other = DetailCateFrom enum */
    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (kind) {
            case 0:
                e_2.k(parcel, "parcel");
                // Reads two strings, then three ints, then three strings, in that order.
                return new GameItem(
                    parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString());
            case 1:
                e_2.k(parcel, "parcel");
                return new InsertQueueModel(
                    (Song) parcel.readParcelable(InsertQueueModel.class.getClassLoader()),
                    parcel.readInt() != 0);
            default:
                e_2.k(parcel, "parcel");
                // Enum.valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException if the string read is null.
                return DetailCateFrom.valueOf(parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (kind) {
            case 0:
                return new GameItem[size];
            case 1:
                return new InsertQueueModel[size];
            default:
                return new DetailCateFrom[size];
        }
    }
}
