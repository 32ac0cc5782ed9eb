/*
 * Constructs one of sixteen view models, chosen by its id, and takes the constructor arguments
 * from the singleton component's cached providers. Each get returns a new view model, but the
 * KaraokeApp, PrefsStore, LibraryUseCase, RepositoryHolder and SongsUseCase it receives are the
 * shared singleton objects. The id order matches VIEW_MODEL_NAMES and the provider array in
 * ViewModelFactoryProviders, so reordering any one of the three sends a class name to the wrong
 * constructor.
 */
package app.di;

import app.prefs.PrefsStore;

import com.braterio.karaoke.app.KaraokeApp;
import com.braterio.karaoke.ui.activity.main.MainViewModel;
import com.braterio.karaoke.ui.dialog.info.SongInfoViewModel;
import com.braterio.karaoke.ui.screen.home.chart.ChartViewModel;
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel;
import com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel;
import com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraViewModel;
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailViewModel;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailViewModel;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailViewModel;
import com.braterio.karaoke.ui.screen.home.mymusic.search.SearchViewModel;
import com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel;
import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel;
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel;

import repository.LibraryUseCase;
import repository.RepositoryHolder;
import repository.SongsUseCase;

public final class ViewModelSwitchingProvider implements javax.inject.Provider {


    public final SingletonCImpl singletonComponent;

    /**
     * Selects the view model to build. ViewModelFactoryProviders assigns ids 0 to 15.
     */
    public final int providerId;

    public ViewModelSwitchingProvider(SingletonCImpl singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: // com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailViewModel
                // The first get of songUseCaseProvider anywhere builds the whole LibraryUseCase
                // chain: DbRepositoryFactory with music.db, and RemoteRepositoryFactory with
                // ApiService and Decryptor. Later view models reuse it.
                return new AlbumDetailViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 1: // com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailViewModel
                return new ArtistDetailViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 2: // com.braterio.karaoke.ui.screen.home.chart.ChartViewModel
                // The chart screen also receives PrefsStore, unlike the album, artist and genre
                // detail view models.
                return new ChartViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get());
            case 3: // com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel
                return new DetailMyMusicViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 4: // com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel
                return new DetailSoundViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get());
            case 5: // com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailViewModel
                return new GenreDetailViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 6: // com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel
                // The karaoke view models take the RepositoryHolder from id 13. Its first get
                // opens the shared karamidi.db through LocalSongRepository.
                return new KaraCategoryDetailViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (RepositoryHolder) singletonComponent.karaUseCaseProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get());
            case 7: // com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel
                return new KaraokeViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (RepositoryHolder) singletonComponent.karaUseCaseProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get());
            case 8: // com.braterio.karaoke.ui.activity.main.MainViewModel
                // The only view model that receives SongsUseCase (id 16). SongsUseCase wraps the
                // same cached DbRepositoryFactory as LibraryUseCase, so both see one repository.
                return new MainViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get(), (SongsUseCase) singletonComponent.songInfoUseCaseProvider.get(), (PrefsStore) singletonComponent.karaPreferenceProvider.get());
            case 9: // com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel
                return new MyMusicViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 10: // com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel
                return new PreviewKaraSongViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (RepositoryHolder) singletonComponent.karaUseCaseProvider.get());
            case 11: // com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel
                return new ProfileViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 12: // com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraViewModel
                return new SearchKaraViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (RepositoryHolder) singletonComponent.karaUseCaseProvider.get());
            case 13: // com.braterio.karaoke.ui.screen.home.mymusic.search.SearchViewModel
                return new SearchViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            case 14: // com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel
                // The only case that needs both the LibraryUseCase chain and the RepositoryHolder
                // chain, so it may trigger creation of both databases.
                return new SingKaraSongViewModel((KaraokeApp) singletonComponent.applicationProvider.get(), (LibraryUseCase) singletonComponent.songUseCaseProvider.get(), (RepositoryHolder) singletonComponent.karaUseCaseProvider.get());
            case 15: // com.braterio.karaoke.ui.dialog.info.SongInfoViewModel
                // The only case built without the KaraokeApp; it depends on the LibraryUseCase
                // alone.
                return new SongInfoViewModel((LibraryUseCase) singletonComponent.songUseCaseProvider.get());
            default:
                // Reached only by an id outside 0 to 15; the error carries the bad id.
                throw new AssertionError(providerId);
        }
    }
}
