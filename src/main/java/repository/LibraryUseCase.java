package repository;

import app.data.repository.AllSongsQuery;
import app.data.repository.FindSongByPathCoroutine;
import app.data.repository.FolderSongsQuery;
import app.data.repository.MusicRepository;
import app.data.repository.RemoteRepositoryFactory;

import coroutines.FlowDispatch;

import domain.MusicDataSource;

import flow.BlockFlow;
import flow.DataFlow;

public final class LibraryUseCase {
    public final MusicDataSource repository;
    public final RemoteRepositoryFactory settings;

    /**
     * Only a MusicRepository can be stored, so the casts in every load method hold.
     */
    public LibraryUseCase(MusicRepository musicRepository, RemoteRepositoryFactory remoteRepositoryFactory) {
        this.repository = musicRepository;
        this.settings = remoteRepositoryFactory;
    }

    public final DataFlow loadAll() {
        // Each load builds its flow around the repository's own dispatcher.
        return FlowDispatch.runOn(new BlockFlow(new AllSongsQuery((MusicRepository) this.repository, null)), ((MusicRepository) this.repository).dispatcher);
    }

    public final DataFlow loadByQuery(String str) {
        return FlowDispatch.runOn(new BlockFlow(new FindSongByPathCoroutine((MusicRepository) this.repository, str, null)), ((MusicRepository) this.repository).dispatcher);
    }

    /**
     * Recorded songs are the ones in the folder named Karaoke-Recorded.
     */
    public final DataFlow loadRecorded() {
        return FlowDispatch.runOn(new BlockFlow(new FolderSongsQuery((MusicRepository) this.repository, "Karaoke-Recorded", null)), ((MusicRepository) this.repository).dispatcher);
    }
}
