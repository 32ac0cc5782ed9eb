/*
 * Builds the application-wide object for one numeric id, chosen by a switch in get. SingletonCImpl
 * wraps each instance in DoubleCheck, so a case runs at most once per component. Dependencies come
 * through the component's other cached providers, which forms chains such as LibraryUseCase (3) ←
 * DbRepositoryFactory (4) ← SongMapper (5), AppDatabase (6), SongLoader (7), PrefsStore (0) and
 * the IO dispatcher (8). The getClass calls throw NullPointerException if a module field is null,
 * and the Kotlin Intrinsics checks fail at once, naming the value, if a dependency is null.
 */
package app.di;

import android.content.Context;

import app.data.repository.DbRepositoryFactory;
import app.data.repository.LocalSongRepository;
import app.data.repository.RemoteRepositoryFactory;
import app.library.SongLoader;
import app.prefs.PrefsStore;

import com.braterio.karaoke.app.KaraokeApp;
import com.braterio.karaoke.data.source.local.db.AppDatabase;
import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;
import com.braterio.karaoke.data.source.remote.service.ApiService;

import crypto.CipherHolder;
import crypto.Decryptor;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import mapper.SongMapper;

import modules.AdsHelper;
import modules.AppModule;

import network.RetrofitHolder;

import player.PlayerController;

import repository.LibraryUseCase;
import repository.RepositoryHolder;
import repository.SongsUseCase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SingletonSwitchingProvider implements javax.inject.Provider {


    public final SingletonCImpl singletonComponent;

    /**
     * Selects the switch case. SingletonCImpl assigns ids 0 to 16, and any other id ends in the
     * AssertionError at the bottom.
     */
    public final int providerId;

    public SingletonSwitchingProvider(SingletonCImpl singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: // app.prefs.PrefsStore
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    // Hilt's factory returns the application context that the lifecycleModule
                    // field holds.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.lifecycleModule);
                    Intrinsics.checkNotNull(context);
                    // Used only as a null check on the module; the module itself takes no part in
                    // building the PrefsStore.
                    module.getClass();
                    return new PrefsStore(context);
                }
            case 1: // player.PlayerController
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.lifecycleModule);
                    Intrinsics.checkNotNull(context);
                    module.getClass();
                    // Same pattern as id 0, but builds a PlayerController from the application
                    // context.
                    return new PlayerController(context);
                }
            case 2: // com.braterio.karaoke.app.KaraokeApp
                {
                    AppModule module = singletonComponent.applicationModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.lifecycleModule);
                    Intrinsics.checkNotNull(context);
                    module.getClass();
                    // Throws ClassCastException unless the application context is a KaraokeApp.
                    // This object feeds ids 6, 7 and 15 and every view model except
                    // SongInfoViewModel.
                    return (KaraokeApp) context;
                }
            case 3: // repository.LibraryUseCase
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    // The first get here also builds DbRepositoryFactory (4) and
                    // RemoteRepositoryFactory (9), with everything they depend on.
                    DbRepositoryFactory songRepository = (DbRepositoryFactory) singletonComponent.songRepositoryProvider.get();
                    RemoteRepositoryFactory soundRepository = (RemoteRepositoryFactory) singletonComponent.soundRepositoryProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(songRepository, "songRepositoryImpl");
                    Intrinsics.checkNotNullParameter(soundRepository, "soundRepositoryImpl");
                    return new LibraryUseCase(songRepository, soundRepository);
                }
            case 4: // app.data.repository.DbRepositoryFactory
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    SongMapper mapper = (SongMapper) singletonComponent.dataMapperProvider.get();
                    AppDatabase database = (AppDatabase) singletonComponent.appDatabaseProvider.get();
                    SongLoader loader = (SongLoader) singletonComponent.mediaLoaderProvider.get();
                    PrefsStore prefs = (PrefsStore) singletonComponent.karaPreferenceProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) singletonComponent.ioDispatcherProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(mapper, "dataMapper");
                    Intrinsics.checkNotNullParameter(database, "appDatabase");
                    Intrinsics.checkNotNullParameter(loader, "mediaLoader");
                    Intrinsics.checkNotNullParameter(prefs, "karaPreference");
                    Intrinsics.checkNotNullParameter(dispatcher, "ioDispatcher");
                    // Dependencies are resolved in argument order. The first call opens music.db
                    // through id 6 and creates the shared mapper, loader and preferences.
                    return new DbRepositoryFactory(mapper, database, loader, prefs, dispatcher);
                }
            case 5: // mapper.SongMapper
                {
                    singletonComponent.applicationContextModule.getClass();
                    return new SongMapper();
                }
            case 6: // com.braterio.karaoke.data.source.local.db.AppDatabase
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    KaraokeApp app = (KaraokeApp) singletonComponent.applicationProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(app, "app");
                    // Opens a Room database in the file music.db, owned by this component; a
                    // second SingletonCImpl would build its own instance.
                    RoomDatabase.Builder builder = Room.databaseBuilder(app, AppDatabase.class, "music.db");
                    // If the schema version changes and no migration is registered, Room drops and
                    // recreates the tables, so stored rows are lost instead of the app failing to
                    // open the database.
                    builder.fallbackToDestructiveMigration();
                    return (AppDatabase) builder.build();
                }
            case 7: // app.library.SongLoader
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    KaraokeApp app = (KaraokeApp) singletonComponent.applicationProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(app, "app");
                    // The loader receives the KaraokeApp from id 2, so its first get also creates
                    // that object if needed.
                    return new SongLoader(app);
                }
            case 8: // io dispatcher
                {
                    singletonComponent.applicationModule.getClass();
                    // Returns the coroutine library's shared IO dispatcher. Caching it here only
                    // saves the lookup.
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Intrinsics.checkNotNull(dispatcher);
                    return dispatcher;
                }
            case 9: // app.data.repository.RemoteRepositoryFactory
                // Built inline, without a module check or null checks. Resolving
                // paramEncoderProvider first builds CipherHolder (12) and then the Decryptor (11)
                // that wraps it.
                return new RemoteRepositoryFactory((SongMapper) singletonComponent.dataMapperProvider.get(), (ApiService) singletonComponent.apiServiceProvider.get(), (Decryptor) singletonComponent.paramEncoderProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get(), (CoroutineDispatcher) singletonComponent.ioDispatcherProvider.get());
            case 10: // com.braterio.karaoke.data.source.remote.service.ApiService
                {
                    singletonComponent.applicationContextModule.getClass();
                    // Retrofit returns an implementation of the ApiService interface backed by the
                    // static RetrofitHolder.retrofit. The check fails at once if create returns
                    // null.
                    Object service = RetrofitHolder.retrofit.create(ApiService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiService::class.java)");
                    return (ApiService) service;
                }
            case 11: // crypto.Decryptor
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    CipherHolder encodeParam = (CipherHolder) singletonComponent.encodeParamProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(encodeParam, "encodeParam");
                    // The Decryptor wraps the cached CipherHolder, so every Decryptor user shares
                    // one CipherHolder.
                    return new Decryptor(encodeParam);
                }
            case 12: // crypto.CipherHolder
                {
                    singletonComponent.applicationContextModule.getClass();
                    return new CipherHolder();
                }
            case 13: // repository.RepositoryHolder
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    // Resolving this builds LocalSongRepository (14), which in turn opens
                    // KaraokeRoomDb (15).
                    LocalSongRepository karaRepository = (LocalSongRepository) singletonComponent.karaRepositoryProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(karaRepository, "karaRepositoryImpl");
                    return new RepositoryHolder(karaRepository);
                }
            case 14: // app.data.repository.LocalSongRepository
                // Built inline like id 9. It reuses the shared mapper, preferences and dispatcher,
                // and uses the karamidi database instead of music.db.
                return new LocalSongRepository((SongMapper) singletonComponent.dataMapperProvider.get(), (KaraokeRoomDb) singletonComponent.roomDbProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get(), (CoroutineDispatcher) singletonComponent.ioDispatcherProvider.get());
            case 15: // com.braterio.karaoke.data.source.local.db.KaraokeRoomDb
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    Context context = (KaraokeApp) singletonComponent.applicationProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(context, "app");
                    // lazily builds the shared database instance under a class lock
                    if (KaraokeRoomDb.INSTANCE == null) {
                        // The instance lives in a static field, so all components in the process
                        // share it, unlike AppDatabase (id 6), which belongs to one component.
                        Class<KaraokeRoomDb> dbClass = KaraokeRoomDb.class;
                        synchronized (dbClass) {
                            // Checked again under the lock: a thread that waited for the lock
                            // finds the instance another thread just built and skips building a
                            // second one.
                            if (KaraokeRoomDb.INSTANCE == null) {
                                Context applicationContext = context.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                                // A separate file, karamidi.db, so this database and music.db (id
                                // 6) exist side by side.
                                RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, dbClass, "karamidi.db");
                                // Destructive fallback as in id 6: an unmigrated schema change
                                // wipes this database's tables.
                                builder.fallbackToDestructiveMigration();
                                KaraokeRoomDb.INSTANCE = (KaraokeRoomDb) builder.build();
                            }
                        }
                    }
                    KaraokeRoomDb instance = KaraokeRoomDb.INSTANCE;
                    // Fails at once if the static field is still null after the build step.
                    Intrinsics.checkNotNull(instance);
                    return instance;
                }
            case 16: // repository.SongsUseCase
                {
                    AdsHelper module = singletonComponent.applicationContextModule;
                    DbRepositoryFactory songRepository = (DbRepositoryFactory) singletonComponent.songRepositoryProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(songRepository, "songRepositoryImpl");
                    // Reuses the cached DbRepositoryFactory (4), so this use case and
                    // LibraryUseCase (3) share one repository instance.
                    return new SongsUseCase(songRepository);
                }
            default:
                // Reached only by an id outside 0 to 16; the error carries the bad id.
                throw new AssertionError(providerId);
        }
    }
}
