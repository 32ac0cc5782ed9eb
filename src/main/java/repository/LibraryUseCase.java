package repository;

import android.content.Context;

import app.data.repository.AllSongsQueryKt;
import app.data.repository.ChartQueryKt;
import app.data.repository.DbRepositoryFactory;
import app.data.repository.FindSongByPathCoroutine;
import app.data.repository.FolderSongsQueryKt;
import app.data.repository.RemoteRepositoryFactory;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import domain.MusicDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class LibraryUseCase {
    public final MusicDataSource repository;
    public final RemoteRepositoryFactory settings;

    /**
     * Only a MusicRepository can be stored, so the casts in every load method hold.
     */
    public LibraryUseCase(DbRepositoryFactory musicRepository, RemoteRepositoryFactory remoteRepositoryFactory) {
        this.repository = musicRepository;
        this.settings = remoteRepositoryFactory;
    }

    public final Flow loadAll() {
        // Each load builds its flow around the repository's own dispatcher.
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> AllSongsQueryKt.allSongsQuery((FlowCollector) collector, (DbRepositoryFactory) this.repository, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    public final Flow loadByQuery(String str) {
        return FlowKt.flowOn(FlowKt.flow(new FindSongByPathCoroutine((DbRepositoryFactory) this.repository, str)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    /**
     * Recorded songs are the ones in the folder named Karaoke-Recorded.
     */
    public final Flow loadRecorded() {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> FolderSongsQueryKt.folderSongsQuery((FlowCollector) collector, (DbRepositoryFactory) this.repository, "Karaoke-Recorded", (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    /**
     * The recorded songs (loadRecorded), under the name the My Music detail screen calls.
     */
    public final Flow recordedSongs() {
        return loadRecorded();
    }

    /**
     * The favourite songs, music.db's SongModelDb rows (loadAll), under the name the My Music
     * detail screen calls.
     */
    public final Flow songFavorite() {
        return loadAll();
    }

    /**
     * What the profile counts: the latest events of the favourites (loadAll) and of the recorded
     * songs (loadRecorded), as a Pair, once both have emitted.
     */
    public final Flow query() {
        return FlowKt.combine(loadAll(), loadRecorded(), (favourites, recorded, continuation) -> new Pair(favourites, recorded));
    }

    /**
     * The chart configuration (ChartQueryKt.chartQuery) on the remote repository's dispatcher. The
     * app the chart screen passes is not needed to load it.
     */
    public final Flow getChart(Context app) {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> ChartQueryKt.chartQuery((FlowCollector) collector, this.settings, (Continuation) continuation)), this.settings.ioDispatcher);
    }
}
