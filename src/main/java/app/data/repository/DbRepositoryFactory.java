/*
 * Holds the mapper, database, song loader, preferences and IO dispatcher that a MusicDataSource
 * needs, all taken through the constructor.
 */
package app.data.repository;

import domain.MusicDataSource;
import mapper.SongMapper;
import kotlinx.coroutines.CoroutineDispatcher;
import app.library.SongLoader;
import app.prefs.PrefsStore;

import com.braterio.karaoke.data.source.local.db.AppDatabase;

public final class DbRepositoryFactory implements MusicDataSource {
    public final SongMapper dataMapper;
    public final AppDatabase appDatabase;
    public final SongLoader localDao;
    public final PrefsStore karaPreference;
    public final CoroutineDispatcher ioDispatcher;

    /**
     * Unlike the other repositories, the constructor does no null checks. All fields are final, so
     * each dependency stays fixed for the object's lifetime.
     */
    public DbRepositoryFactory(
            SongMapper dataMapper,
            AppDatabase appDatabase,
            SongLoader localDao,
            PrefsStore karaPreference,
            CoroutineDispatcher ioDispatcher
    ) {
        this.dataMapper = dataMapper;
        this.appDatabase = appDatabase;
        this.localDao = localDao;
        this.karaPreference = karaPreference;
        this.ioDispatcher = ioDispatcher;
    }
}
