package albumdetail;

import android.content.ContentUris;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;

import common.RuntimeChecks;

import app.databinding.DetailFragmentBinding;

import functions.ValueCallback;

import helpers.NavHelper;

import lambdas.ArityFunction;

import app.playback.ArtworkTarget;

import state.ArtistDismissed;
import state.ArtistEvent;
import state.ErrorState;

import util.UnitObject;

/**
 * One callback class for two jobs picked by id: 0 handles album load events, any other id loads a
 * song's album artwork.
 */
public final class AlbumDetailHandler extends ArityFunction implements ValueCallback {
    public final int id;
    public final AlbumDetailFragment fragment;

    public AlbumDetailHandler(AlbumDetailFragment fragment, int id) {
        super(1);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        switch (id) {
            case 0:
                ArtistEvent event = (ArtistEvent) o;
                // A null event is ignored.
                if (event == null) return UnitObject.INSTANCE;
                // Here an ErrorState carries the loaded Album. Its tracks go to the adapter and
                // any visible progress view is hidden.
                if (event instanceof ErrorState) {
                    Album album = (Album) ((ErrorState) event).data;
                    int length = AlbumDetailFragment.DEFAULT_PAGE;
                    fragment.songAdapter().submitSongs(album.tracks);
                    if (fragment.progressView().isVisible()) {
                        fragment.progressView().hide();
                    }
                } else if (event instanceof ArtistDismissed) {
                    NavHelper.navController(fragment).n();
                    int length = AlbumDetailFragment.DEFAULT_PAGE;
                    if (fragment.progressView().isVisible()) {
                        fragment.progressView().hide();
                    }
                }
                return UnitObject.INSTANCE;

            default:
                Song song = (Song) o;
                // A null song is ignored.
                if (song == null) return UnitObject.INSTANCE;
                int length = AlbumDetailFragment.DEFAULT_PAGE;
                RequestBuilder builder = Glide.d(((DetailFragmentBinding) fragment.getBinding()).contentView.getContext()).i();
                long albumId = song.getAlbumId();
                Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
                Uri albumUri = ContentUris.withAppendedId(artworkUri, albumId);
                RuntimeChecks.checkNotNullExpressionValue(albumUri, "withAppendedId(sArtworkUri, albumId.toLong())");
                builder = (RequestBuilder) ((RequestBuilder) builder.B(albumUri).j())
                        .e();
                // The loaded image is delivered to an ArtworkTarget bound to this fragment.
                builder.A(new ArtworkTarget(fragment, 1), builder);
                return UnitObject.INSTANCE;
        }
    }
}
