/*
 * Holds the player screen's state as LiveData fed from the media session and from preferences. The
 * raw sources (queue, index, repeat mode, shuffle, queue state, playback state and metadata) are
 * MutableLiveData. Every display value is a Transformations.map over one of them, so setting a
 * source, as updateMetadata and setShuffle do, refreshes the values mapped from it for active
 * observers. Repeat mode and shuffle start from PrefsStore, and setShuffle writes the preference
 * before posting it.
 */
package app.playback2;

import android.graphics.Color;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.PrefsStore;
import state.LoadedState;
import state.ResourceLoading;

import com.braterio.karaoke.app.KaraokeApp;

import java.util.ArrayList;

import repository.LibraryUseCase;
import repository.SongsUseCase;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class PlaybackViewModel extends ViewModel {
    /**
     * Starts at 0 and seeds indexLiveData once. Later writes to this field do not reach
     * indexLiveData on their own.
     */
    public int currentIndex;
    public final KaraokeApp karaokeApp;
    public final LibraryUseCase songUseCase;
    public final SongsUseCase queueUseCase;
    public final PrefsStore karaPreference;
    public final ArrayList queueItems;
    public final MutableLiveData queueLiveData;
    public final MutableLiveData indexLiveData;
    public final MutableLiveData repeatModeLiveData;
    public final MutableLiveData shuffleEnabledLiveData;
    public final MutableLiveData errorLiveData;
    public final LiveData repeatModeState;
    public final LiveData shuffleState;
    public final MutableLiveData queueStateLiveData;
    public final MutableLiveData pendingQueueLiveData;
    public final MutableLiveData playbackStateLiveData;
    public final MutableLiveData mediaMetadataLiveData;
    public final LiveData queueDisplayLiveData;
    public final LiveData titleLiveData;
    public final LiveData currentTitleLiveData;
    public final LiveData mediaTitleLiveData;
    public final LiveData coverLiveData;
    public final LiveData artistLiveData;
    public final LiveData durationLiveData;
    public final LiveData queueSizeLiveData;
    public final LiveData currentIndexLiveData;
    // The names the player panel's binding (MainPlayerBinding) reads in its shuffle and repeat
    // clicks: the store, the application as context, the two sources and the toast text.
    public final PrefsStore prefs;
    public final KaraokeApp context;
    public final MutableLiveData shuffleUpdates;
    public final MutableLiveData repeatModeUpdates;
    public final MutableLiveData toastMessage;

    static {
        Color.parseColor("#B5CFDA");
    }

    public PlaybackViewModel(KaraokeApp karaokeApp, LibraryUseCase songUseCase, SongsUseCase queueUseCase, PrefsStore karaPreference) {
        Intrinsics.checkNotNullParameter(karaokeApp, "karaokeApp");
        Intrinsics.checkNotNullParameter(songUseCase, "songUseCase");
        Intrinsics.checkNotNullParameter(queueUseCase, "queueUseCase");
        Intrinsics.checkNotNullParameter(karaPreference, "karaPreference");
        this.karaokeApp = karaokeApp;
        this.songUseCase = songUseCase;
        this.queueUseCase = queueUseCase;
        this.karaPreference = karaPreference;
        this.queueItems = new ArrayList<>();
        // The queue sources start as ResourceLoading, so observers see a loading state before any
        // data arrives.
        this.queueLiveData = new MutableLiveData(new ResourceLoading());
        this.indexLiveData = new MutableLiveData(Integer.valueOf(this.currentIndex));
        this.repeatModeLiveData = new MutableLiveData(Integer.valueOf(karaPreference.getRepeatMode()));
        this.shuffleEnabledLiveData = new MutableLiveData(Boolean.valueOf(karaPreference.isShuffle()));
        this.errorLiveData = new MutableLiveData(null);
        // Mapped LiveData recompute only while observed, and the mapping functions come from
        // PlaybackMappers.
        this.repeatModeState = Transformations.map(repeatModeLiveData, PlaybackMappers.mapRepeatMode);
        this.shuffleState = Transformations.map(shuffleEnabledLiveData, PlaybackMappers.mapShuffleEnabled);
        this.queueStateLiveData = new MutableLiveData(new ResourceLoading());
        this.pendingQueueLiveData = new MutableLiveData(new ResourceLoading());
        this.playbackStateLiveData = new MutableLiveData(null);
        this.mediaMetadataLiveData = new MutableLiveData(null);
        this.queueDisplayLiveData = Transformations.map(queueStateLiveData, PlaybackMappers.mapQueueState);
        this.titleLiveData = Transformations.map(playbackStateLiveData, PlaybackMappers.mapQueueTitle);
        this.currentTitleLiveData = Transformations.map(playbackStateLiveData, PlaybackMappers.mapCurrentTitle);
        // Mode 1 resolves the title and mode 0 the artist, each with its own fallback string.
        this.mediaTitleLiveData = Transformations.map(mediaMetadataLiveData, new MetadataTextProvider(this, 1));
        this.coverLiveData = Transformations.map(mediaMetadataLiveData, PlaybackMappers.mapCover);
        this.artistLiveData = Transformations.map(mediaMetadataLiveData, new MetadataTextProvider(this, 0));
        this.durationLiveData = Transformations.map(mediaMetadataLiveData, PlaybackMappers.mapDuration);
        this.queueSizeLiveData = Transformations.map(queueStateLiveData, PlaybackMappers.mapArtist);
        this.currentIndexLiveData = Transformations.map(indexLiveData, PlaybackMappers.mapCurrentIndex);
        this.prefs = karaPreference;
        this.context = karaokeApp;
        // These aliases are the same objects as shuffleEnabledLiveData and repeatModeLiveData, so
        // a value set under either name reaches shuffleState or repeatModeState.
        this.shuffleUpdates = shuffleEnabledLiveData;
        this.repeatModeUpdates = repeatModeLiveData;
        this.toastMessage = new MutableLiveData(null);
    }

    /**
     * True only for state 3 (STATE_PLAYING). Paused, buffering and a null state all give false.
     */
    public final boolean isPlaying() {
        MutableLiveData stateLiveData = this.playbackStateLiveData;
        Object value = stateLiveData.getValue();
        boolean playing = false;
        if (value != null) {
            Object current = stateLiveData.getValue();
            Intrinsics.checkNotNull(current);
            if (((PlaybackStateCompat) current).getState() == 3) {
                playing = true;
            }
        }
        return playing;
    }

    public final void setShuffle(boolean enabled) {
        Boolean value = enabled;
        PrefsStore karaPreference = this.karaPreference;
        // The value is written first and then read back through isShuffle, so the posted value is
        // whatever isShuffle returns after the write, not the argument itself.
        karaPreference.putValue("Key_Shuffle", value);
        shuffleEnabledLiveData.setValue(karaPreference.isShuffle());
    }

    /**
     * The metadata is posted first, even when it is null. A null or blank MEDIA_URI turns the
     * queue state into a LoadedState. Otherwise LoadByPathLambda is launched with that path in
     * viewModelScope.
     */
    public final void updateMetadata(MediaMetadataCompat metadata) {
        mediaMetadataLiveData.setValue(metadata);
        String path;
        if (metadata != null) {
            path = metadata.getString("android.media.metadata.MEDIA_URI");
        } else {
            path = null;
        }
        if (path == null || StringsKt.isBlank(path)) {
            queueStateLiveData.setValue(new LoadedState(null));
        } else {
            Intrinsics.checkNotNullParameter(path, "path");
            // The job belongs to viewModelScope, so it is cancelled when the view model is
            // cleared. Each call with a non-blank path starts its own job.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadByPathLambda(this, path, null));
        }
    }
}
