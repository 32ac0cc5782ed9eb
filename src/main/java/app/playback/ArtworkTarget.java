/*
 * Delivers Glide bitmap loads to one of four owners, chosen by kind: 0 is a MusicService, 1 an
 * album, 2 an artist and 3 a genre detail fragment. Placeholder and error drawables go straight
 * into a detail fragment's cover image, and kind 0 ignores them. A finished bitmap goes through
 * applyArtwork. For the service, applyArtwork stores the bitmap, rebuilds the current song's
 * metadata with it, publishes that metadata to the media session and refreshes the playback
 * notification. For a fragment, it shows the bitmap as the cover and starts palette extraction
 * from it.
 */
package app.playback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.notification.PlaybackNotifier;

import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.genre.GenreDetailFragment;

import app.databinding.DetailFragmentBinding;

import detail.DetailFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import listeners.PaletteReadyListener;

import androidx.palette.graphics.Palette;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image target that uses a loaded bitmap either as the current song's artwork in the media session
 * (kind 0) or as the cover of an album, artist or genre detail screen.
 */
public final class ArtworkTarget extends CustomTarget {
    /**
     * Selects the owner's branch in every callback, so it must agree with the runtime type of
     * owner; otherwise the cast in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so one target class serves the service and all three
     * detail screens.
     */
    public final Object owner;

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // Only kinds 1 to 3 react while loading; kind 0 and any other value leave the owner
        // untouched, so the service's artBitmap stays as it was.
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1: {
                DetailFragment albumFragment = (AlbumDetailFragment) owner;
                int defaultPage = AlbumDetailFragment.DEFAULT_PAGE;
                ((DetailFragmentBinding) albumFragment.getBinding()).coverImage.setImageDrawable(placeholder);
                break;
            }
            case 2: {
                DetailFragment artistFragment = (ArtistDetailFragment) owner;
                int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                ((DetailFragmentBinding) artistFragment.getBinding()).coverImage.setImageDrawable(placeholder);
                break;
            }
            case 3: {
                DetailFragment genreFragment = (GenreDetailFragment) owner;
                int defaultValue = GenreDetailFragment.DEFAULT_VALUE;
                ((DetailFragmentBinding) genreFragment.getBinding()).coverImage.setImageDrawable(placeholder);
                break;
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failed load shows Glide's error drawable on the detail cover and does nothing for the
        // service, so artBitmap and the session metadata keep their previous values.
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1: {
                DetailFragment albumFragment = (AlbumDetailFragment) owner;
                int defaultPage = AlbumDetailFragment.DEFAULT_PAGE;
                ((DetailFragmentBinding) albumFragment.getBinding()).coverImage.setImageDrawable(errorDrawable);
                break;
            }
            case 2: {
                DetailFragment artistFragment = (ArtistDetailFragment) owner;
                int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                ((DetailFragmentBinding) artistFragment.getBinding()).coverImage.setImageDrawable(errorDrawable);
                break;
            }
            case 3: {
                DetailFragment genreFragment = (GenreDetailFragment) owner;
                int defaultValue = GenreDetailFragment.DEFAULT_VALUE;
                ((DetailFragmentBinding) genreFragment.getBinding()).coverImage.setImageDrawable(errorDrawable);
                break;
            }
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Every branch hands the bitmap to applyArtwork, so per-kind behaviour lives only there;
        // the cast assumes the request was built with asBitmap, as PlaybackUpdateTask does.
        switch (this.kind) {
            case 0:
                applyArtwork((Bitmap) resource);
                break;
            case 1:
                applyArtwork((Bitmap) resource);
                break;
            case 2:
                applyArtwork((Bitmap) resource);
                break;
            default:
                applyArtwork((Bitmap) resource);
                break;
        }
    }

    /**
     * No cleanup runs when Glide clears the target; the cover views and artBitmap keep whatever
     * was last set.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public final void applyArtwork(Bitmap bitmap) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                MusicService service = (MusicService) owner;
                // A recycled bitmap's pixels can no longer be used, so artBitmap is cleared
                // instead and the metadata rebuild is skipped.
                if (!bitmap.isRecycled()) {
                    service.artBitmap = bitmap;
                    // Any RuntimeException here, such as an out-of-range currentSongIndex in
                    // metadataList.set, drops only the metadata update; the notification refresh
                    // below still runs.
                    try {
                        // Rebuilds the current entry from scratch and adds the art, then writes
                        // the result back into metadataList, so a later republish of that index
                        // keeps the artwork.
                        MediaMetadataCompat metadata = service.withArtBitmap(service.buildMetadataAt(service.currentSongIndex));
                        service.metadataList.set(service.currentSongIndex, metadata);
                        MediaSessionCompat mediaSession = service.mediaSession;
                        Intrinsics.checkNotNull(mediaSession);
                        mediaSession.setMetadata(metadata);
                    } catch (RuntimeException e) {
                        // the metadata refresh is skipped when it fails
                    }
                } else {
                    service.artBitmap = null;
                }
                // The notification is refreshed on both paths, so it picks up new or cleared
                // artwork.
                PlaybackNotifier notifier = new PlaybackNotifier(service);
                MediaSessionCompat mediaSession = service.mediaSession;
                // checkNotNull throws NullPointerException when the service has no session, and
                // this check sits outside the try block.
                Intrinsics.checkNotNull(mediaSession);
                PlaybackStateCompat state = mediaSession.getController().getPlaybackState();
                if (state != null) {
                    // Uses PlaybackStateCompat codes: 1 (stopped) cancels the notification, 2
                    // (paused) re-posts it as paused, and 3 (playing) or 6 (buffering) re-posts it
                    // as playing; a null state or any other code leaves it unchanged.
                    switch (state.getState()) {
                        case 1:
                            notifier.cancel();
                            break;
                        case 2:
                            notifier.notifyPaused(state);
                            break;
                        case 3:
                        case 6:
                            notifier.notifyPlaying(state);
                            break;
                    }
                }
                break;
            }
            case 1: {
                DetailFragment albumFragment = (AlbumDetailFragment) owner;
                int defaultPage = AlbumDetailFragment.DEFAULT_PAGE;
                ((DetailFragmentBinding) albumFragment.getBinding()).coverImage.setImageBitmap(bitmap);
                // Palette generation runs asynchronously and reports to PaletteReadyListener; it
                // is skipped for a recycled bitmap, whose pixels cannot be read, although the
                // cover view has already been given the bitmap.
                if (!bitmap.isRecycled()) {
                    new Palette.Builder(bitmap).generate(new PaletteReadyListener(albumFragment, 9));
                }
                break;
            }
            case 2: {
                DetailFragment artistFragment = (ArtistDetailFragment) owner;
                int defaultValue = ArtistDetailFragment.DEFAULT_VALUE;
                ((DetailFragmentBinding) artistFragment.getBinding()).coverImage.setImageBitmap(bitmap);
                if (!bitmap.isRecycled()) {
                    new Palette.Builder(bitmap).generate(new PaletteReadyListener(artistFragment, 10));
                }
                break;
            }
            // Any kind other than 0, 1 or 2 lands here and is treated as a genre owner, whereas
            // the loading callbacks react only to kind 3.
            default: {
                DetailFragment genreFragment = (GenreDetailFragment) owner;
                int defaultValue = GenreDetailFragment.DEFAULT_VALUE;
                ((DetailFragmentBinding) genreFragment.getBinding()).coverImage.setImageBitmap(bitmap);
                if (!bitmap.isRecycled()) {
                    new Palette.Builder(bitmap).generate(new PaletteReadyListener(genreFragment, 11));
                }
                break;
            }
        }
    }

    /**
     * Each kind must be paired with its owner type, e.g. new ArtworkTarget(service, 0) for session
     * artwork.
     */
    public ArtworkTarget(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
