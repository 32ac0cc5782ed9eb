/*
 * A one-argument Kotlin lambda that observes DataState events for the sing screen; the action
 * index fixed at construction picks one of three reactions. Action 0 handles the first loaded
 * song: it fills the lyrics view, points the MediaPlayer at the song file and starts the view
 * model's SongProcessJob unless saveState already shows loading. Action 1 waits for a save to end,
 * asks the media scanner to index the saved file, then finishes the activity with a result. Other
 * actions call prepareAsync once the player source is reported ready. invoke sends every action to
 * handle and returns the unit object.
 */
package app.save;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.databinding.SingLayoutBinding;
import app.karaoke.model.KaraokeSongInfo;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;
import com.braterio.karaoke.app.util.UriResolver;
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel;

import files.FileProviderHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import state.DataState;
import state.LoadedState;
import state.ResourceLoading;
import state.SuccessState;

import util.UnitObject;

import java.io.File;
import java.util.ArrayList;

public final class SingKaraSongResultHandler extends Lambda implements Function1 {
    // 0: song loaded, 1: saving finished, other: player source ready
    public final int action;
    public final SingKaraSongFragment fragment;

    public SingKaraSongResultHandler(SingKaraSongFragment singKaraSongFragment, int i) {
        // Declares arity one for Kotlin's Lambda base class.
        super(1);
        this.action = i;
        this.fragment = singKaraSongFragment;
    }

    public final void handle(DataState event) {
        try {
            SingKaraSongFragment fragment = this.fragment;
            switch (this.action) {
                case 0:
                    // songLoaded lets only the first LoadedState through. Repeats are ignored, so
                    // setDataSource is not called twice, which MediaPlayer would reject with
                    // IllegalStateException.
                    if (event instanceof LoadedState && !fragment.songLoaded) {
                        fragment.songLoaded = true;
                        SingLayoutBinding binding = (SingLayoutBinding) fragment.getBinding();
                        LoadedState success = (LoadedState) event;
                        ArrayList lyrics = ((KaraokeSongInfo) success.data).entries;
                        binding.lyricView.setLyrics(lyrics);
                        String absolutePath = FileProviderHelper.getBaseDir(fragment.requireContext()).getAbsolutePath();
                        KaraokeSongInfo info = (KaraokeSongInfo) success.data;
                        // With base dir B and fileName F, the path is B/data/F.
                        String path = absolutePath + "/data/" + info.midiModel.fileName;
                        MediaPlayer player = fragment.mediaPlayer;
                        // This can throw the checked IOException. sneakyThrow passes it on
                        // unchanged, because invoke cannot declare it.
                        player.setDataSource(path);
                        // A new source has to be prepared again before playback.
                        fragment.prepared = false;
                        SingKaraSongViewModel model = fragment.getViewModel();
                        boolean recording = fragment.getRecordingState().getRecording();
                        String songName = info.midiModel.title;
                        MutableLiveData saveState = model.saveState;
                        Object value = saveState.getValue();
                        // saveState must already hold a value when this observer fires; otherwise
                        // this throws NullPointerException.
                        Intrinsics.checkNotNull(value);
                        DataState current = (DataState) value;
                        // Start the job only when none is already running
                        if (!(current instanceof ResourceLoading)) {
                            // Marking saveState as loading before the launch means a later call
                            // sees the job running and does not start a second one.
                            saveState.setValue(new ResourceLoading());
                            // The job runs in the view model's scope, so it survives the
                            // fragment's view and is cancelled along with the view model.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongProcessJob(recording, model, songName, null));
                        }
                    }
                    return;
                case 1:
                    // SuccessState or LoadedState ends the activity; the tag writer sends LoadedState
                    // whether or not the tags were written. Any other event is ignored.
                    if (event != null && (event instanceof SuccessState || event instanceof LoadedState)) {
                        // Media scanning is best effort. A null uri or an unresolved path fails a
                        // checkNotNull, the exception is swallowed, and the activity still
                        // finishes.
                        try {
                            Context context = fragment.requireContext();
                            Context resolverContext = fragment.requireContext();
                            Uri uri = fragment.getViewModel().songUri;
                            Intrinsics.checkNotNull(uri);
                            String path = UriResolver.getPath(resolverContext, uri);
                            Intrinsics.checkNotNull(path);
                            MediaScannerConnection.scanFile(context, new String[]{new File(path).getAbsolutePath()}, null, null);
                        } catch (Exception ignored) {}
                        Intent intent = new Intent();
                        intent.putExtra("SaveDone", true);
                        // -1 is Activity.RESULT_OK, and the SaveDone extra tells the caller the
                        // save completed.
                        fragment.requireActivity().setResult(-1, intent);
                        fragment.requireActivity().finish();
                    }
                    return;
                default:
                    if (event instanceof SuccessState) {
                        MediaPlayer player = fragment.mediaPlayer;
                        // Only SuccessState starts preparation. Completion is reported through the
                        // player's own listeners, not here.
                        player.prepareAsync();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // original throwable leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        UnitObject unit = UnitObject.INSTANCE;
        switch (this.action) {
            case 0:
                handle((DataState) obj);
                return unit;
            case 1:
                handle((DataState) obj);
                return unit;
            default:
                handle((DataState) obj);
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it
        // is.
        throw (T) thrown;
    }
}
