/*
 * Keeps the mapper, Room database and IO dispatcher handed to the constructor. groupSongsByKey
 * turns a map from category name to a list of MidiModelDb entries into a list of KaraCateModel
 * objects, one per usable category.
 */
package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

import mapper.SongMapper;
import kotlinx.coroutines.CoroutineDispatcher;
import app.karaoke.model.KaraCateModel;
import app.db.model.MidiModelDb;
import app.prefs.PrefsStore;
import kotlin.text.StringsKt;

import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class LocalSongRepository {
    public final SongMapper dataMapper;
    public final CoroutineDispatcher ioDispatcher;
    public final KaraokeRoomDb karaokeRoomDb;

    /**
     * All four arguments must be non-null, but karaPreference is only checked and is never stored.
     */
    public LocalSongRepository(
            SongMapper dataMapper2,
            KaraokeRoomDb karaokeRoomDb2,
            PrefsStore karaPreference,
            CoroutineDispatcher ioDispatcher2
    ) {
        Intrinsics.checkNotNullParameter(dataMapper2, "dataMapper");
        Intrinsics.checkNotNullParameter(karaokeRoomDb2, "karaokeRoomDb");
        Intrinsics.checkNotNullParameter(karaPreference, "karaPreference");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.dataMapper = dataMapper2;
        this.karaokeRoomDb = karaokeRoomDb2;
        this.ioDispatcher = ioDispatcher2;
    }

    /**
     * Keys are visited in the map's own iteration order and must be Strings, or the cast throws
     * ClassCastException. Example: {"Pop": [a, b], "": [c], "Rock": []} gives one KaraCateModel,
     * "Pop", whose entries are toModel(a) and toModel(b).
     */
    public final ArrayList groupSongsByKey(Map songsByCategory) {
        Iterable keys = (Iterable) songsByCategory.keySet();
        ArrayList result = new ArrayList<>();

        for (String categoryName : (Iterable<String>) keys) {
            ArrayList group = new ArrayList<>();
            Collection currentList = (Collection) songsByCategory.get(categoryName);
            // A blank or null name, or a missing or empty list, leaves group empty, so result
            // grows only for kept categories.
            if (currentList == null || currentList.isEmpty() || categoryName == null || StringsKt.isBlank(categoryName)) {
                // do nothing
            } else {
                KaraCateModel category = new KaraCateModel(categoryName);
                ArrayList list = category.entries;

                // The list is read from the map a second time. For a map that nobody changes in
                // between, checkNotNull cannot fail, because the same key gave a non-empty list
                // just above.
                Object listToAdd = songsByCategory.get(categoryName);
                Intrinsics.checkNotNull(listToAdd);

                ArrayList list1 = new ArrayList<>();
                // Each entry is converted on its own and appended in list order.
                for (MidiModelDb entry : (Iterable<MidiModelDb>) listToAdd) {
                    ArrayList tmpList = new ArrayList<>();
                    tmpList.add(
                            SongMapper.toModel(entry)
                    );
                    list1.addAll(tmpList);
                }
                list.addAll(list1);
                group.add(category);
            }
            result.addAll(group);

        }
        return result;
    }
}
