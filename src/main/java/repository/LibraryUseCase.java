package repository;

import android.content.Context;

import app.data.repository.AllSongsQueryKt;
import app.data.repository.ArtistQueryKt;
import app.data.repository.AlbumSearchKt;
import app.data.repository.ArtistSearchKt;
import app.search.SearchMusicModel;
import app.data.repository.FirstAlbumSongQueryKt;
import app.data.repository.GenreQueryKt;
import app.data.repository.SearchSongsFlowKt;
import app.data.repository.SortedSongsQueryKt;
import app.ui.search.SearchResultsMerger;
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

import state.LoadedState;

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

    /**
     * The device's songs, albums and artists (SortedSongsQueryKt.sortedSongsQuery), for the My Music tab.
     */
    public final Flow loadLibrary(Context context) {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> SortedSongsQueryKt.sortedSongsQuery((FlowCollector) collector, context, (DbRepositoryFactory) this.repository, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    /** An album of the device's library with its tracks, by album id. */
    public final Flow loadAlbum(Context context, long id) {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> FirstAlbumSongQueryKt.firstAlbumSongQuery((FlowCollector) collector, context, (DbRepositoryFactory) this.repository, id, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    /** An artist of the device's library with its songs and albums, by artist id. */
    public final Flow loadArtist(Context context, long id) {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> ArtistQueryKt.artistQuery((FlowCollector) collector, context, (DbRepositoryFactory) this.repository, id, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    /** A genre's songs, by genre id. */
    public final Flow loadGenre(Context context, long id, String name) {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> GenreQueryKt.genreQuery((FlowCollector) collector, context, (DbRepositoryFactory) this.repository, id, name, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    /**
     * Songs and artists of the device whose title or artist contains the name, merged by
     * SearchResultsMerger into one SearchMusicModel, emitted as LoadedState.
     */
    public final Flow search(Context context, String name) {
        DbRepositoryFactory factory = (DbRepositoryFactory) this.repository;
        // The first search of the screen runs with no name; it finds what a blank name finds.
        String key = name != null ? name : "";
        Flow songs = FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> SearchSongsFlowKt.searchSongsFlow((FlowCollector) collector, context, factory, key, (Continuation) continuation)), factory.ioDispatcher);
        Flow merged = FlowKt.combine(songs, FlowKt.flowOn(ArtistSearchKt.ArtistSearch(factory, context, key), factory.ioDispatcher), new SearchResultsMerger(name, null, 1));
        // The albums whose name contains it join the merged songs and artists.
        Flow withAlbums = FlowKt.combine(merged, FlowKt.flowOn(AlbumSearchKt.AlbumSearch(factory, context, key), factory.ioDispatcher), (model, albums, continuation) -> {
            if (albums instanceof LoadedState) {
                ((SearchMusicModel) model).albums.addAll((java.util.Collection) ((LoadedState) albums).data);
            }
            return model;
        });
        return FlowKt.mapLatest(withAlbums, (Function2) (model, next) -> new LoadedState(model));
    }
}
