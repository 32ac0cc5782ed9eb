/*
 * Builds cold Flows of songs from the database repository. Each one runs its query or save
 * coroutine on the repository's IO dispatcher through flowOn. Nothing runs until a collector
 * subscribes, and each collection runs the work again.
 */
package repository;

import java.util.List;

import app.data.repository.DbRepositoryFactory;
import app.data.repository.QueueSongsQueryKt;
import app.data.repository.SaveSongsCoroutineKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import domain.MusicDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class SongsUseCase {
    public final MusicDataSource repository;

    public SongsUseCase(DbRepositoryFactory musicRepository) {
        // Stored under the interface type, but each method casts it back to DbRepositoryFactory
        // for its dispatcher.
        this.repository = musicRepository;
    }

    /**
     * The play queue kept in music.db (QueueModelDb), as LoadedState(songs).
     */
    public final Flow queueSongs() {
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> QueueSongsQueryKt.queueSongsQuery((FlowCollector) collector, (DbRepositoryFactory) this.repository, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }

    public final Flow loadByIds(List list) {
        // Passes the given list to saveSongsCoroutine, which emits into this flow's collector on
        // the IO dispatcher.
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> SaveSongsCoroutineKt.saveSongsCoroutine((FlowCollector) collector, (DbRepositoryFactory) this.repository, list, (Continuation) continuation)), ((DbRepositoryFactory) this.repository).ioDispatcher);
    }
}
