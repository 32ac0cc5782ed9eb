/*
 * Activity-level Hilt component: it implements ActivityComponent and the main, launch and playback
 * activity injectors. It holds the singleton and retained components and gives Hilt's default
 * factories the list of view-model class names plus a ViewModelCBuilder over both components. It
 * also creates fragment and view builders that carry all three components. ActivityCImpl forwards
 * its factory request here, so the activity and fragment levels share VIEW_MODEL_NAMES.
 */
package app.di;

import app.ui.launch.LaunchActivityInjector;

import builders.ViewModelCBuilder;

public final class ViewModelCImpl implements app.ui.activity.MainActivityInjector, LaunchActivityInjector, app.ui.playback.PlaybackActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * Self-reference passed to the fragment and view builders as their activity parent.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelCImpl(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /** The view-model names, in the order of ids 0 to 15 in ViewModelSwitchingProvider. */
    public static final String[] VIEW_MODEL_NAMES = {"com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailViewModel", "com.braterio.karaoke.ui.screen.home.chart.ChartViewModel", "com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel", "com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailViewModel", "com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel", "com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel", "com.braterio.karaoke.ui.activity.main.MainViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel", "com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel", "com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel", "com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraViewModel", "com.braterio.karaoke.ui.screen.home.mymusic.search.SearchViewModel", "com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel", "com.braterio.karaoke.ui.dialog.info.SongInfoViewModel"};

    /**
     * Returns the view-model names together with a builder over both components.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new map on every call; nothing is cached between calls.
        java.util.Map<String, Boolean> keys = new java.util.HashMap<>();
        // Every name maps to true; a name listed twice would collapse into one key.
        for (String name : VIEW_MODEL_NAMES) keys.put(name, true);
        // Dagger's LazyClassKeyMap keys the entries by class name strings, so a view-model class
        // is looked up only when asked for. A class left out of VIEW_MODEL_NAMES is missing from
        // this key map.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.internal.LazyClassKeyMap.of(keys), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per call, carrying the singleton, retained and activity components.
        return new FragmentCBuilder(singletonComponent, activityRetainedComponent, viewModelCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        // A new builder per call, carrying the same three components as the fragment builder.
        return new ViewCBuilder(singletonComponent, activityRetainedComponent, viewModelCImpl);
    }
}
