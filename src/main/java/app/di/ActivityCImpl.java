/*
 * Fragment-level Hilt component: it implements FragmentComponent, Hilt's fragment view-model entry
 * point and the injector interfaces of the app's screens, dialogs and fragments. It keeps the
 * singleton component and the activity-level ViewModelCImpl it receives. Its one method hands the
 * view-model factory request to that ViewModelCImpl, so a fragment and its activity draw on the
 * same name list and builder.
 */
package app.di;

public final class ActivityCImpl implements
        app.ui.base.BaseScreenInjector,
        app.ui.dialog.DialogInjector,
        app.ui.chart.ChartScreenInjector,
        app.ui.chartdetail.ChartDetailScreenInjector,
        app.ui.home.HomeScreenInjector,
        app.fragment.FragmentInjector,
        app.ui.karaoke.KaraokeScreenInjector,
        app.ui.karaokedetail.KaraokeDetailScreenInjector,
        app.ui.karaokedetail.KaraokeCategoryScreenInjector,
        app.ui.karaokedetail.KaraokeListScreenInjector,
        app.ui.karaokesearch.KaraokeSearchScreenInjector,
        app.ui.karaokesearch.KaraokeResultScreenInjector,
        app.ui.mymusic.MyMusicScreenInjector,
        app.ui.album.AlbumScreenInjector,
        app.ui.artist.ArtistScreenInjector,
        app.ui.genre.GenreScreenInjector,
        app.ui.musicsearch.MusicSearchScreenInjector,
        app.ui.profile.ProfileScreenInjector,
        app.ui.profiledetail.ProfileDetailScreenInjector,
        app.ui.preview.PreviewScreenInjector,
        app.ui.preview.PreviewDialogInjector,
        app.ui.sing.SingScreenInjector,
        app.ui.record.RecordScreenInjector,
        app.ui.settings.SettingsScreenInjector,
        app.ui.songs.SongsScreenInjector,
        app.ui.songs.SongOptionsInjector,
        app.ui.player.PlayerScreenInjector,
        app.ui.lyrics.LyricsScreenInjector,
        app.ui.splash.SplashScreenInjector,
        app.ui.launch.ConfirmationScreenInjector,
        app.ui.launch.PolicyScreenInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public final SingletonCImpl singletonComponent;
    // Parent activity-level component; the factory request below is answered by it rather than
    // rebuilt here.
    public final ViewModelCImpl viewModelCImpl;

    public ActivityCImpl(
            SingletonCImpl singletonComponent,
            ActivityRetainedCImpl activityRetainedComponent,
            ViewModelCImpl viewModelCImpl) {
        this.singletonComponent = singletonComponent;
        this.viewModelCImpl = viewModelCImpl;
    }



    // Each call returns a new factory object, because ViewModelCImpl builds a fresh key map and a
    // fresh ViewModelCBuilder every time. A caller that needs one stable factory must keep the
    // result.
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelCImpl.getHiltInternalFactoryFactory();
    }
}
