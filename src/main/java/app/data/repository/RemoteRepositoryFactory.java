/*
 * Holds what remote sound lookups need: the mapper, ApiService, Decryptor, preferences and IO
 * dispatcher. fetch wraps RemoteSoundSearchKt.RemoteSoundSearch, passing it this object, in a cold
 * Flow.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import mapper.SongMapper;
import kotlinx.coroutines.CoroutineDispatcher;
import app.prefs.PrefsStore;
import crypto.Decryptor;

import com.braterio.karaoke.data.source.remote.service.ApiService;

public final class RemoteRepositoryFactory {
    public final SongMapper dataMapper;
    public final ApiService apiService;
    public final Decryptor encodeApiTool;
    public final PrefsStore karaPreference;
    public final CoroutineDispatcher ioDispatcher;

    public RemoteRepositoryFactory(
            SongMapper dataMapper2,
            ApiService apiService2,
            Decryptor encodeApiTool2, PrefsStore karaPreference2, CoroutineDispatcher ioDispatcher2) {
        // All five dependencies must be non-null. For a null one, checkNotNullParameter throws and
        // names that parameter.
        Intrinsics.checkNotNullParameter(dataMapper2, "dataMapper");
        Intrinsics.checkNotNullParameter(apiService2, "apiService");
        Intrinsics.checkNotNullParameter(encodeApiTool2, "encodeApiTool");
        Intrinsics.checkNotNullParameter(karaPreference2, "karaPreference");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.dataMapper = dataMapper2;
        this.apiService = apiService2;
        this.encodeApiTool = encodeApiTool2;
        this.karaPreference = karaPreference2;
        this.ioDispatcher = ioDispatcher2;
    }

    /**
     * One chart sound list page (RemoteSoundSearch) for url, on the io dispatcher; loadMore asks
     * the server even when a group is cached.
     */
    public final Flow fetch(boolean loadMore, String url, String clientId) {
        // The flow is cold, so RemoteSoundSearch runs again for every collector. flowOn runs that
        // upstream work on ioDispatcher while the collector stays in its own context.
        return FlowKt.flowOn(FlowKt.flow((Function2) (collector, continuation) -> RemoteSoundSearchKt.RemoteSoundSearch(this, url, clientId, loadMore, (FlowCollector) collector, (Continuation) continuation)), ioDispatcher);
    }
}
