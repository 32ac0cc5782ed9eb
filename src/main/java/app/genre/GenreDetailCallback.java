/*
 * A one-argument function object that a genre detail fragment can register as an observer, where
 * the kind fixed at construction picks the branch on every invoke. Kind 0 takes a DataState: a
 * loaded Genre's songs go to the fragment's song adapter, a not-loaded state pops the navigation
 * stack, and any other state changes nothing. Every other kind takes a Song and starts a Glide
 * bitmap load of its album art into an ArtworkTarget tied to the fragment. Both branches return
 * the shared unit instance.
 */
package app.genre;

import android.content.ContentUris;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.braterio.karaoke.model.local.Genre;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailFragment;

import app.databinding.DetailFragmentBinding;
import app.playback.ArtworkTarget;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

import util.UnitObject;

/**
 * Callbacks of GenreDetailFragment: 0 handles the genre state (passes its songs on or navigates
 * up), any other kind loads the album art of a song.
 */
public final class GenreDetailCallback extends Lambda implements Function1 {

    public final int kind;
    public final GenreDetailFragment fragment;

    public GenreDetailCallback(@NonNull GenreDetailFragment fragment, int kind) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(@Nullable Object p0) {
        Song song;
        final UnitObject unit = UnitObject.INSTANCE;
        switch (kind) {
            case 0: {
                // A null event is ignored; an argument that is not a DataState fails this cast
                // with ClassCastException.
                DataState event = (DataState) p0;
                if (event != null) {
                    if (event instanceof LoadedState) {
                        Genre genre = (Genre) ((LoadedState) event).data;
                        // The whole list is resubmitted each time a loaded state arrives.
                        fragment.getSongAdapter().submitList(genre.getSongs());
                    } else if (event instanceof NotLoadedState) {
                        NavHostFragment.findNavController(fragment).navigateUp();
                    }
                }
                return unit;
            }
            default: {
                song = (Song) p0;
                // A null song starts no load but still returns the unit instance.
                if (song != null) {
                    GenreDetailFragment genreDetailFragment = fragment;
                    RequestBuilder builder =
                        Glide.with(((DetailFragmentBinding) genreDetailFragment.getBinding()).coverImage.getContext()).asBitmap();
                    Uri uriWithAppendedId = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        song.getAlbumId());
                    Intrinsics.checkNotNullExpressionValue(uriWithAppendedId,
                        "withAppendedId(sArtworkUri, albumId.toLong())");
                    RequestBuilder request =
                        (RequestBuilder) ((RequestBuilder) builder.load(uriWithAppendedId).centerCrop()).dontAnimate();
                    request.into(new ArtworkTarget(genreDetailFragment, 3));
                }
                return unit;
            }
        }
    }
}
