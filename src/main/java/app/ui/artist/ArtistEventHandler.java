/*
 * One callback class serves two observers, chosen by the kind given at construction. Kind 0 takes
 * a data state for the artist: when loaded it feeds the artist's songs into the fragment's song
 * adapter, and when not loaded it navigates up out of the screen. Any other kind takes a song and
 * loads its album art as a bitmap into the cover image through an ArtworkTarget. Null input does
 * nothing, and every call returns the unit object.
 */
package app.ui.artist;

import android.content.ContentUris;
import android.net.Uri;

import app.databinding.DetailFragmentBinding;
import app.playback.ArtworkTarget;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

import util.UnitObject;

import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

public final class ArtistEventHandler extends Lambda implements Function1 {
    public final ArtistDetailFragment fragment;
    public final int kind;

    public ArtistEventHandler(ArtistDetailFragment detailFragment, int i) {
        // Arity one, as Function1 requires.
        super(1);
        this.kind     = i;
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitObject unit = UnitObject.INSTANCE;

        ArtistDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                DataState artistEvent = (DataState) obj;
                // Null and any state other than loaded or not loaded leave the screen unchanged.
                if (artistEvent != null) {
                    if (artistEvent instanceof LoadedState) {
                        Artist artist = (Artist) ((LoadedState) artistEvent).data;

                        int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                        fragment.getSongAdapter().submitList(artist.getSongs());

                    } else if (artistEvent instanceof NotLoadedState) {

                        NavHostFragment.findNavController(fragment).navigateUp();
                    }
                }
                return unit;
            default:
                Song song = (Song) obj;
                if (song != null) {
                    int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                    com.bumptech.glide.RequestBuilder imageBuilder = Glide.with(((DetailFragmentBinding) fragment.getBinding()).coverImage.getContext()).asBitmap();
                    long albumId = song.getAlbumId();

                    // Album art is addressed by appending the album id to the media albumart
                    // content URI; e.g. album 42 gives a URI ending in /42.
                    Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(sArtworkUri, albumId.toLong())");

                    // centerCrop fills the cover area, and dontAnimate shows the bitmap without a
                    // transition.
                    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) imageBuilder.load(uri).centerCrop()).dontAnimate();
                    request.into(new ArtworkTarget(fragment, 2));
                }

                return unit;
        }
    }
}
