/*
 * View-model-level Hilt component that maps sixteen view-model class names to providers that
 * construct those view models. initAny creates one ViewModelSwitchingProvider for each id from 0
 * to 15, each bound to the singleton component, and getHiltViewModelMap pairs them with
 * ViewModelCImpl.VIEW_MODEL_NAMES by array position. The providers are not wrapped in DoubleCheck,
 * so every get builds a new view model, while the repositories and use cases it receives come from
 * the singleton's cached providers. The assisted map is always empty.
 */
package app.di;

public final class ViewModelFactoryProviders implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Each field's id must match the position of its class name in VIEW_MODEL_NAMES and the case
     * in ViewModelSwitchingProvider that builds that class.
     */
    public ViewModelSwitchingProvider albumDetailProvider;
    public ViewModelSwitchingProvider artistDetailProvider;
    public ViewModelSwitchingProvider chartProvider;
    public ViewModelSwitchingProvider detailMyMusicProvider;
    public ViewModelSwitchingProvider detailSoundProvider;
    public ViewModelSwitchingProvider genreDetailProvider;
    public ViewModelSwitchingProvider karaCategoryDetailProvider;
    public ViewModelSwitchingProvider karaokeProvider;
    public ViewModelSwitchingProvider mainProvider;
    public ViewModelSwitchingProvider myMusicProvider;
    public ViewModelSwitchingProvider previewKaraSongProvider;
    public ViewModelSwitchingProvider profileProvider;
    public ViewModelSwitchingProvider searchKaraProvider;
    public ViewModelSwitchingProvider searchProvider;
    public ViewModelSwitchingProvider singKaraSongProvider;
    public ViewModelSwitchingProvider songInfoProvider;

    public ViewModelFactoryProviders(
            SingletonCImpl singletonComponent,
            ActivityRetainedCImpl activityRetainedComponent) {

        initAny(singletonComponent, activityRetainedComponent);

    }

    private void initAny(
            final SingletonCImpl singletonComponent,
            final ActivityRetainedCImpl activityRetainedComponent) {
        // Plain providers with no memoization; any caching of view models is left to whoever calls
        // get.
        this.albumDetailProvider = new ViewModelSwitchingProvider(singletonComponent, 0);
        this.artistDetailProvider = new ViewModelSwitchingProvider(singletonComponent, 1);
        this.chartProvider = new ViewModelSwitchingProvider(singletonComponent, 2);
        this.detailMyMusicProvider = new ViewModelSwitchingProvider(singletonComponent, 3);
        this.detailSoundProvider = new ViewModelSwitchingProvider(singletonComponent, 4);
        this.genreDetailProvider = new ViewModelSwitchingProvider(singletonComponent, 5);
        this.karaCategoryDetailProvider = new ViewModelSwitchingProvider(singletonComponent, 6);
        this.karaokeProvider = new ViewModelSwitchingProvider(singletonComponent, 7);
        this.mainProvider = new ViewModelSwitchingProvider(singletonComponent, 8);
        this.myMusicProvider = new ViewModelSwitchingProvider(singletonComponent, 9);
        this.previewKaraSongProvider = new ViewModelSwitchingProvider(singletonComponent, 10);
        this.profileProvider = new ViewModelSwitchingProvider(singletonComponent, 11);
        this.searchKaraProvider = new ViewModelSwitchingProvider(singletonComponent, 12);
        this.searchProvider = new ViewModelSwitchingProvider(singletonComponent, 13);
        this.singKaraSongProvider = new ViewModelSwitchingProvider(singletonComponent, 14);
        this.songInfoProvider = new ViewModelSwitchingProvider(singletonComponent, 15);

    }



    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Built fresh on every call, so changes to the fields after construction would show up in
        // the next map.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
        // Array order is the binding. Position 8 is mainProvider (id 8); it is stored under
        // names[8], the MainViewModel name, and case 8 builds a MainViewModel. Swapping two
        // entries would make one class name construct the other class.
        ViewModelSwitchingProvider[] providers = {albumDetailProvider, artistDetailProvider, chartProvider, detailMyMusicProvider, detailSoundProvider, genreDetailProvider, karaCategoryDetailProvider, karaokeProvider, mainProvider, myMusicProvider, previewKaraSongProvider, profileProvider, searchKaraProvider, searchProvider, singKaraSongProvider, songInfoProvider};
        String[] names = ViewModelCImpl.VIEW_MODEL_NAMES;
        // The loop runs over providers.length, so VIEW_MODEL_NAMES needs at least sixteen entries
        // or the loop throws ArrayIndexOutOfBoundsException. Extra names would be ignored.
        for (int i = 0; i < providers.length; i++) {
            map.put(names[i], providers[i]);
        }
        // Converts the string keys into the Class-keyed map Hilt expects, resolving each class
        // lazily.
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns an empty map: none of these view models takes assisted arguments.
        return java.util.Collections.emptyMap();
    }
}
