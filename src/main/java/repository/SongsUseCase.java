package repository;

import java.util.List;

import app.data.repository.MusicRepository;
import app.data.repository.SaveSongsCoroutine;

import coroutines.FlowDispatch;

import domain.MusicDataSource;

import flow.BlockFlow;
import flow.DataFlow;

public final class SongsUseCase {
    public final MusicDataSource repository;

    /**
     * The constructor accepts only MusicRepository, which keeps the MusicRepository casts below
     * from failing.
     */
    public SongsUseCase(MusicRepository musicRepository) {
        this.repository = musicRepository;
    }

    public final DataFlow loadByIds(List list) {
        return FlowDispatch.runOn(new BlockFlow(new SaveSongsCoroutine((MusicRepository) this.repository, list, null)), ((MusicRepository) this.repository).dispatcher);
    }
}
