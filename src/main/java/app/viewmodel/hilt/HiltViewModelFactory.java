/*
 * Creates a view model by class name. For each request it makes a ClosableRegistry and writes it
 * and the saved-state handle into the ViewModelCBuilder. It then reaches the provider set through
 * an entry point built from the builder's singleton and activity-retained components, and
 * registers sixteen class names with their providers. The provider found under the requested
 * class's name gives the view model, which gets registry::clear added to its closeable set before
 * it is returned.
 */
package app.viewmodel.hilt;

import helpers.FragmentViewModelFactories;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.w0_2;

import jvm.BindingAdapters;

import builders.ViewModelCBuilder;

import java.io.Closeable;
import java.util.LinkedHashSet;

import components.SavedStateHandleHolder;
import app.di.ActivityRetainedCImpl;
import app.di.SingletonCImpl;
import app.di.ViewModelFactoryProviders;
import providers.ViewModelSupplier;

public final class HiltViewModelFactory extends androidx.lifecycle.a_2 {
    public final SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final w0_2 create(
            String key, Class modelClass, p0_2 handle) {
        // A fresh registry for each created view model, handed to the builder and later attached
        // to the result.
        ClosableRegistry registry = new ClosableRegistry();
        // The holder must be a ViewModelCBuilder, or this cast throws ClassCastException.
        ViewModelCBuilder builder = (ViewModelCBuilder) savedStateHandleHolder;
        // These getClass calls work as null checks: a null builder or handle throws
        // NullPointerException before any builder state changes.
        builder.getClass();
        handle.getClass();
        // Builder fields are overwritten on each create, so the builder holds the handle and
        // registry of the latest request.
        builder.savedStateHandle = handle;
        builder.registry = registry;
        // Provider fields are read from the entry point object that BindingAdapters.entryPoint
        // returns for ViewModelEntryPoint.
        ViewModelFactoryProviders entryPoint = (ViewModelFactoryProviders)
                BindingAdapters.entryPoint(
                        ViewModelEntryPoint.class,
                        new ViewModelFactoryProviders(
                                (SingletonCImpl) builder.singletonCImpl,
                                (ActivityRetainedCImpl) builder.activityRetainedCImpl));

        entryPoint.getClass();
        // The size 16 equals the number of e calls below, one for each registered view model.
        FragmentViewModelFactories.checkExpectedSize(16, "expectedSize");
        com.google.android.gms.common.api.internal.k_2 mapBuilder =
                new com.google.android.gms.common.api.internal.k_2(16);
        // Keys are fully qualified class names that are compared with modelClass.getName(), so a
        // moved or renamed view model must change its string here too.
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailViewModel",
                entryPoint.albumDetailViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailViewModel",
                entryPoint.artistDetailViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.chart.ChartViewModel", entryPoint.chartViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel",
                entryPoint.detailMyMusicViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel",
                entryPoint.detailSoundViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailViewModel",
                entryPoint.genreDetailViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel",
                entryPoint.karaCategoryDetailViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel",
                entryPoint.karaokeViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.activity.main.MainViewModel", entryPoint.mainViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel",
                entryPoint.myMusicViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel",
                entryPoint.previewKaraSongViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.profile.ProfileViewModel",
                entryPoint.profileViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraViewModel",
                entryPoint.searchKaraViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.home.mymusic.search.SearchViewModel",
                entryPoint.searchViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel",
                entryPoint.singKaraSongViewModelProvider);
        mapBuilder.e(
                "com.braterio.karaoke.ui.dialog.info.SongInfoViewModel",
                entryPoint.songInfoViewModelProvider);
        // Looked up by the requested class's name. A name not among the sixteen above gives null.
        ViewModelSupplier viewModelSupplier =
                (ViewModelSupplier) mapBuilder.a()
                        .get(modelClass.getName());

        // Example: asking for a class with no entry above throws IllegalStateException naming that
        // class.
        if (viewModelSupplier == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap"
                            + " but none was found.");
        }
        w0_2 viewModel = (w0_2) viewModelSupplier.get();

        // Register the registry as a closeable on the view model
        Closeable closeable = registry::clear;
        LinkedHashSet closeables = viewModel.b;
        // When the view model's closeable set is null, the closeable is not added and the registry
        // stays unattached.
        if (closeables != null) {
            // Locks on the set itself so additions from several threads do not interleave.
            synchronized (closeables) {
                viewModel.b.add(closeable);
            }
        }
        return viewModel;
    }

    public HiltViewModelFactory(SavedStateHandleHolder savedStateHandleHolder) {
        // The holder is kept as given and only cast to ViewModelCBuilder inside create.
        super();
        this.savedStateHandleHolder = savedStateHandleHolder;
    }
}
