/*
 * Turns the session's media metadata into display text for PlaybackViewModel, where
 * Transformations.map applies it to mediaMetadataLiveData. Mode 0 backs artistLiveData and mode 1
 * backs mediaTitleLiveData. invoke casts its argument and passes it to resolveText, which picks
 * the field and fallback from the mode.
 */
package app.playback2;

import android.support.v4.media.MediaMetadataCompat;

import com.abnteam.karaokeofflinesinglyrics.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

/* Maps metadata to the artist (mode 0) or the title, with a fallback string when blank. */
public final class MetadataTextProvider extends Lambda implements Function1 {
    public final int mode;
    public final PlaybackViewModel viewModel;

    public final String resolveText(MediaMetadataCompat metadata) {
        int mode = this.mode;
        PlaybackViewModel viewModel = this.viewModel;
        String text = null;
        switch (mode) {
            case 0:
                if (metadata != null) {
                    text = metadata.getString("android.media.metadata.ARTIST");
                }
                // Null metadata, a missing key and whitespace-only text such as " " all fall back
                // to the app_name resource.
                return (text == null || StringsKt.isBlank(text)) ? viewModel.karaokeApp.getString(R.string.app_name) : text;
            default:
                if (metadata != null) {
                    text = metadata.getString("android.media.metadata.TITLE");
                }
                // Any mode other than 0 reads TITLE and falls back to the default_queued_title
                // resource under the same blank rules.
                return (text == null || StringsKt.isBlank(text)) ? viewModel.karaokeApp.getString(R.string.default_queued_title) : text;
        }
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return resolveText((MediaMetadataCompat) o);
            default:
                return resolveText((MediaMetadataCompat) o);
        }
    }

    public MetadataTextProvider(PlaybackViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
