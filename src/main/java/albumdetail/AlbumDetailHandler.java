/*
 * One Function1 class serves two fragment callbacks, chosen by id. Id 0 reacts to album DataState
 * events: a loaded Album's tracks go to the song adapter, and a NotLoadedState navigates back up.
 * Any other id takes a Song and loads its album art as a bitmap into the cover through
 * ArtworkTarget. Both paths return Unit and ignore null input.
 */
package albumdetail;

import android.content.ContentUris;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DetailFragmentBinding;

import kotlin.jvm.functions.Function1;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

import app.playback.ArtworkTarget;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

import util.UnitObject;

public final class AlbumDetailHandler extends Lambda implements Function1 {
    public final int id;
    public final AlbumDetailFragment fragment;

    public AlbumDetailHandler(AlbumDetailFragment fragment, int id) {
        super(1);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // Only id 0 is special; every other id falls to the artwork branch.
        switch (id) {
            case 0:
                DataState event = (DataState) o;
                if (event == null) return UnitObject.INSTANCE;
                // Here a LoadedState carries the loaded Album. Its tracks go to the adapter and
                // any visible progress view is hidden.
                if (event instanceof LoadedState) {
                    Album album = (Album) ((LoadedState) event).data;
                    int length = AlbumDetailFragment.DEFAULT_PAGE;
                    fragment.getSongAdapter().submitList(album.getTracks());
                } else if (event instanceof NotLoadedState) {
                    // A NotLoadedState leaves the screen by popping the navigation stack;
                    // ResourceLoading and other states do nothing here.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return UnitObject.INSTANCE;

            default:
                Song song = (Song) o;
                if (song == null) return UnitObject.INSTANCE;
                int length = AlbumDetailFragment.DEFAULT_PAGE;
                RequestBuilder builder = Glide.with(((DetailFragmentBinding) fragment.getBinding()).coverImage.getContext()).asBitmap();
                long albumId = song.getAlbumId();
                Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
                // Appends the album id as the last path segment of the artwork URI, so an id of 42
                // ends the URI with /42.
                Uri albumUri = ContentUris.withAppendedId(artworkUri, albumId);
                Intrinsics.checkNotNullExpressionValue(albumUri, "withAppendedId(sArtworkUri, albumId.toLong())");
                // Center-crops the image and skips Glide's transition animation before handing the
                // bitmap to ArtworkTarget, built with argument 1.
                builder = (RequestBuilder) ((RequestBuilder) builder.load(albumUri).centerCrop())
                        .dontAnimate();
                builder.into(new ArtworkTarget(fragment, 1));
                return UnitObject.INSTANCE;
        }
    }
}
