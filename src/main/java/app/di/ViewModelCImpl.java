package app.di;

import app.ui.launch.LaunchActivityInjector;

import builders.ViewModelCBuilder;

import dagger.hilt.android.internal.managers.l_2;

import ja.h0_2;

/**
 * Component holding the singleton and activity-retained components. Apart from those two
 * references and itself, it keeps no state.
 */
public final class ViewModelCImpl implements app.ui.activity.MainActivityInjector, LaunchActivityInjector, app.ui.playback.PlaybackActivityInjector, nh.a_2, dagger.hilt.android.internal.managers.h_2, l_2, ph.a_2 {

    public final ViewModelCImpl viewModelCImpl = this;

    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelCImpl(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns the view-model names together with a builder over both components. The 16 passed
     * first equals the number of names listed, so adding or removing a name means changing both.
     * The names follow the same order as ids 0 to 15 in ViewModelSwitchingProvider.
     */
    public final com.google.gson.internal.d_2 a() {
        // static field read kept for its class initialisation; the value is not used
        int sizeConstant = h0_2.e;
        return new com.google.gson.internal.d_2(h0_2.u(16, new Object[]{"com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailViewModel", "com.braterio.karaoke.ui.screen.home.chart.ChartViewModel", "com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel", "com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailViewModel", "com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel", "com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel", "com.braterio.karaoke.ui.activity.main.MainViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel", "com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel", "com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel", "com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.search.SearchViewModel", "com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel", "com.braterio.karaoke.ui.dialog.info.SongInfoViewModel"}), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }
}
