package app.save;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.databinding.SingLayoutBinding;
import app.karaoke.model.KaraokeSongInfo;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel;

import core.KtSupport;
import core.Singletons;

import files.FileProviderHelper;

import functions.ValueCallback;

import lambdas.ArityFunction;
import lambdas.ViewModelScopes;

import paths.PathUtils;

import state.ArtistEvent;
import state.ErrorState;
import state.LoadingStatus;
import state.ResourceLoading;
import state.SuccessState;

import support.Cleanup;

import uris.UriResolver;

import util.UnitObject;

import java.io.File;
import java.util.ArrayList;

/**
 * One callback class for three observers, chosen by action. The super call declares a single
 * argument.
 */
public final class SingKaraSongResultHandler extends ArityFunction implements ValueCallback {
    // 0: song loaded, 1: saving finished, other: player source ready
    public final int action;
    public final SingKaraSongFragment fragment;

    public SingKaraSongResultHandler(SingKaraSongFragment singKaraSongFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = singKaraSongFragment;
    }

    /**
     * Checked exceptions from the player calls are rethrown unchecked through sneakyThrow.
     */
    public final void handle(ArtistEvent event) {
        try {
            SingKaraSongFragment fragment = this.fragment;
            switch (this.action) {
                case 0:
                    // The songLoaded flag lets only the first success event set the lyrics and
                    // data source. Later success events are ignored.
                    if (event instanceof SuccessState && !fragment.songLoaded) {
                        fragment.songLoaded = true;
                        SingLayoutBinding binding = (SingLayoutBinding) fragment.getBinding();
                        SuccessState success = (SuccessState) event;
                        ArrayList lyrics = ((KaraokeSongInfo) success.data).lyrics;
                        binding.lyricsView.setLyrics(lyrics);
                        Cleanup.run();
                        String absolutePath = FileProviderHelper.getBaseDir(fragment.requireContext()).getAbsolutePath();
                        KaraokeSongInfo info = (KaraokeSongInfo) success.data;
                        String path = PathUtils.concat(absolutePath, "/data/", info.song.fileName);
                        MediaPlayer player = fragment.mediaPlayer;
                        player.setDataSource(path);
                        // prepared is cleared because the new data source is not prepared yet.
                        // prepareAsync runs later, in the default branch.
                        fragment.prepared = false;
                        SingKaraSongViewModel model = fragment.getViewModel();
                        boolean recording = fragment.getArgs().getRecording();
                        String songName = info.song.name;
                        MutableLiveData saveState = model.saveState;
                        Object value = saveState.getValue();
                        // saveState must already hold a value, or checkNotNull throws.
                        KtSupport.checkNotNull(value);
                        ArtistEvent current = (ArtistEvent) value;
                        // Start the job only when none is already running
                        if (current.status != LoadingStatus.Loading) {
                            saveState.setValue(new ResourceLoading());
                            KtSupport.launch(ViewModelScopes.get(model), 0, new SongProcessJob(recording, model, songName, null), 3);
                        }
                    }
                    return;
                case 1:
                    // A save that succeeded and one that failed both end the activity. Any other
                    // event is ignored.
                    if (event != null && (event instanceof SuccessState || event instanceof ErrorState)) {
                        try {
                            Context context = fragment.requireContext();
                            Context resolverContext = fragment.requireContext();
                            Uri uri = fragment.getViewModel().savedUri;
                            KtSupport.checkNotNull(uri);
                            String path = UriResolver.getPath(resolverContext, uri);
                            KtSupport.checkNotNull(path);
                            KtSupport.scanFiles(context, Singletons.listOf(new File(path)));
                        } catch (Exception ignored) {}
                        Intent intent = new Intent();
                        intent.putExtra("SaveDone", true);
                        // -1 is Activity.RESULT_OK. The caller reads "SaveDone" to learn that
                        // saving finished.
                        fragment.requireActivity().setResult(-1, intent);
                        fragment.requireActivity().finish();
                    }
                    return;
                default:
                    if (event instanceof SuccessState) {
                        MediaPlayer player = fragment.mediaPlayer;
                        // The player is prepared only when the source event succeeded.
                        player.prepareAsync();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // Every action is routed through handle, and each always returns the Unit instance.
        UnitObject unit = UnitObject.INSTANCE;
        switch (this.action) {
            case 0:
                handle((ArtistEvent) obj);
                return unit;
            case 1:
                handle((ArtistEvent) obj);
                return unit;
            default:
                handle((ArtistEvent) obj);
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
