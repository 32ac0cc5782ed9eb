package app.data.repository;

import app.data.mapper.SongMapper;
import app.jobs.IoDispatcher;
import app.prefs.PrefsStore;
import crypto.Decryptor;

import com.braterio.karaoke.data.source.remote.service.ApiService;

/**
 * Holds the dependencies for network-backed repositories. Each field is final and set once in the
 * constructor.
 */
public final class RemoteRepositoryFactory {
    public final SongMapper dataMapper;
    public final ApiService apiService;
    public final Decryptor encodeApiTool;
    public final PrefsStore karaPreference;
    public final IoDispatcher ioDispatcher;

    public RemoteRepositoryFactory(
            SongMapper dataMapper2,
            ApiService apiService2,
            Decryptor encodeApiTool2, PrefsStore karaPreference2, IoDispatcher ioDispatcher2) {
        // Every argument goes through sa.e_2.k, with its parameter name, before any field is
        // assigned.
        sa.e_2.k(dataMapper2, "dataMapper");
        sa.e_2.k(apiService2, "apiService");
        sa.e_2.k(encodeApiTool2, "encodeApiTool");
        sa.e_2.k(karaPreference2, "karaPreference");
        sa.e_2.k(ioDispatcher2, "ioDispatcher");
        this.dataMapper = dataMapper2;
        this.apiService = apiService2;
        this.encodeApiTool = encodeApiTool2;
        this.karaPreference = karaPreference2;
        this.ioDispatcher = ioDispatcher2;
    }
}
