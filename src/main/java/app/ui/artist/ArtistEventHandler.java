package app.ui.artist;

import android.content.ContentUris;
import android.net.Uri;

import app.databinding.DetailFragmentBinding;
import app.playback.ArtworkTarget;
import app.state.ArtistDismissed;
import app.state.ArtistEvent;
import app.state.ErrorState;

import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

/**
 * One callback serving two sources, chosen by kind. Kind 0 handles artist load events. Any other
 * value loads album art for a song.
 */
public final class ArtistEventHandler extends ei.k_2 implements di.k_2 {
    public final ArtistDetailFragment fragment;
    public final int kind;

    public ArtistEventHandler(ArtistDetailFragment detailFragment, int i) {
        super(1);
        this.kind     = i;
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        sh.k_2 unit = sh.k_2.a;

        ArtistDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                ArtistEvent artistEvent = (ArtistEvent) obj;
                // A null event is ignored, and unit is still returned.
                if (artistEvent != null) {
                    if (artistEvent instanceof ErrorState) {
                        // On this path, data holds the loaded Artist. Its songs go to the adapter
                        // before the loading dialog closes.
                        Artist artist = (Artist) ((ErrorState) artistEvent).data;

                        int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                        fragment.getSongAdapter().setSongs(artist.songs);

                        // Dismissing only while the dialog is showing avoids dismissing one that
                        // is already gone.
                        if (fragment.getLoadingDialog().isShowing()) {
                            fragment.getLoadingDialog().dismiss();
                        }

                    } else if (artistEvent instanceof ArtistDismissed) {

                        u8.e_2.q(fragment).n();

                        int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                        // Both event branches close the loading dialog if it is still up.
                        if (fragment.getLoadingDialog().isShowing()) {
                            fragment.getLoadingDialog().dismiss();
                        }
                    }
                }
                return unit;
            default:
                Song song = (Song) obj;
                // A null song is ignored.
                if (song != null) {
                    int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                    com.bumptech.glide.k_2 imageBuilder = com.bumptech.glide.b_2.d(((DetailFragmentBinding) fragment.getBinding()).imageArtwork.getContext()).i();
                    long albumId = song.getAlbumId();

                    // The album id is appended as the last path segment, so album 42 ends in
                    // /albumart/42.
                    Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    sa.e_2.i(uri, "withAppendedId(sArtworkUri, albumId.toLong())");

                    com.bumptech.glide.k_2 request = (com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) imageBuilder.B(uri).j()).e();
                    // The Glide result goes to an ArtworkTarget bound to this fragment.
                    request.A(new ArtworkTarget(fragment, 2), request);
                }

                return unit;
        }
    }
}
