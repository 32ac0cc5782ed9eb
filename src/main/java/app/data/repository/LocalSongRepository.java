package app.data.repository;

import app.data.mapper.SongMapper;
import app.jobs.IoDispatcher;
import app.karaoke.model.KaraCateModel;
import app.db.model.MidiModelDb;
import app.prefs.PrefsStore;
import app.util.CollectionsUtil;
import app.util.StringUtils;

import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class LocalSongRepository {
    public final SongMapper dataMapper;
    public final IoDispatcher ioDispatcher;
    public final KaraokeRoomDb karaokeRoomDb;

    public LocalSongRepository(
            SongMapper dataMapper2,
            KaraokeRoomDb karaokeRoomDb2,
            PrefsStore karaPreference,
            IoDispatcher ioDispatcher2
    ) {
        sa.e_2.k(dataMapper2, "dataMapper");
        sa.e_2.k(karaokeRoomDb2, "karaokeRoomDb");
        sa.e_2.k(karaPreference, "karaPreference");
        sa.e_2.k(ioDispatcher2, "ioDispatcher");
        this.dataMapper = dataMapper2;
        this.karaokeRoomDb = karaokeRoomDb2;
        this.ioDispatcher = ioDispatcher2;
    }

    /**
     * Builds one KaraCateModel per key, in the map's key order, filled with that key's entries
     * converted by SongMapper.toModel.
     */
    public static final ArrayList groupSongsByKey(LocalSongRepository repository, LinkedHashMap songsByCategory) {
        Iterable keys = (Iterable) songsByCategory.keySet();
        ArrayList result = new ArrayList<>();

        for (String categoryName : (Iterable<String>) keys) {
            ArrayList group = new ArrayList<>();
            Collection currentList = (Collection) songsByCategory.get(categoryName);
            // Keys that are null or blank, and keys with a null or empty list, are skipped. Their
            // group stays empty, so nothing is appended for them.
            if (currentList == null || currentList.isEmpty() || categoryName == null || StringUtils.isBlank(categoryName)) {
                // do nothing
            } else {
                KaraCateModel category = new KaraCateModel(categoryName);
                ArrayList list = category.entries;

                Object listToAdd = songsByCategory.get(categoryName);
                sa.e_2.g(listToAdd);

                ArrayList list1 = new ArrayList<>();
                for (MidiModelDb entry : (Iterable<MidiModelDb>) listToAdd) {
                    ArrayList tmpList = new ArrayList<>();
                    tmpList.add(
                            SongMapper.toModel(entry)
                    );
                    // Appends the converted entry to list1, which keeps the source order of the
                    // entries.
                    CollectionsUtil.addAll(tmpList, list1);
                }
                list.addAll(list1);
                group.add(category);
            }
            // Each key adds at most one category to result.
            CollectionsUtil.addAll(group, result);

        }
        return result;
    }
}
