/*
 * One ViewHolder class covers three row kinds, chosen by which constructor ran: type 0 the shuffle
 * and play-all header with a native ad, type 1 a song row, type 2 a plain title row from another
 * adapter. bind switches on that type. Song rows map adapter positions to item indexes, load
 * artwork with Glide and attach ItemClickListener. In queue mode they also attach
 * DragTouchListener; otherwise they attach a more-button listener. Highlighting reads the current
 * song from PrefsStore.
 */
package app.queue;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.karaoke.model.local.Song;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.databinding.ItemSongPlayHeaderBinding;
import app.databinding.ItemListBinding;
import app.databinding.TitleItemBaseBinding;

import base.ActionAdapter;
import base.BaseBindingAdapter;
import callback.NativeLoadedCallback;
import music.MusicSource;
import app.prefs.PrefsStore;

import kotlin.jvm.internal.Intrinsics;

public final class SongViewHolder extends BaseBindingAdapter {

    public static final int DEFAULT_VIEW_TYPE;
    /**
     * The owning adapter, cast back in bind to SongListAdapter or cf.SongListAdapter depending on
     * type.
     */
    public final ActionAdapter adapter;

    /**
     * Header-row constructor; the ad view's load callback is registered once here, while the ad
     * itself is requested on each bind.
     */
    public SongViewHolder(SongListAdapter songListAdapter, ItemSongPlayHeaderBinding itemSongPlayHeaderBinding) {
        super(itemSongPlayHeaderBinding);
        this.type = 0;
        this.adapter = songListAdapter;
        ((ItemSongPlayHeaderBinding) binding).nativeAdView.setOnNativeLoadedResponse(new NativeLoadedCallback(this, 2));
    }

    @Override
    public final void bind(int i2) {
        int i5 = this.type;
        int visibility = 0;
        ActionAdapter actionAdapter = this.adapter;
        ViewDataBinding viewBinding = this.binding;
        switch (i5) {
            case 0:
                {
                    ItemSongPlayHeaderBinding headerBinding = (ItemSongPlayHeaderBinding) viewBinding;
                    // Each bind requests an ad and replaces both button listeners; shuffle uses
                    // listener type 0 and play-all type 1.
                    headerBinding.nativeAdView.loadAd();
                    SongListAdapter songListAdapter = (SongListAdapter) actionAdapter;
                    QueueActionClickListener queueActionClickListener2 = new QueueActionClickListener(songListAdapter, 0);
                    headerBinding.btnShuffle.setOnClickListener(queueActionClickListener2);
                    QueueActionClickListener queueActionClickListener = new QueueActionClickListener(songListAdapter, 1);
                    headerBinding.btnPlayAll.setOnClickListener(queueActionClickListener);
                    return;
                }
            case 1:
                {
                    SongListAdapter songListAdapter2 = (SongListAdapter) actionAdapter;
                    // outside queue mode the first row is the header
                    if (!songListAdapter2.isQueueMode()) {
                        // Turns the adapter position into an items index: with a header, position
                        // 3 reads items[2].
                        i2--;
                    }
                    ItemListBinding itemListBinding = (ItemListBinding) viewBinding;
                    TextView titleView = itemListBinding.tvName;
                    ArrayList items = songListAdapter2.items;
                    titleView.setText(((Song) items.get(i2)).getName());
                    String strH = ((Song) items.get(i2)).getArtistName();
                    View root = itemListBinding.mRoot;
                    // A null artist name shows the unknown string resource instead.
                    String artist = strH == null ? root.getContext().getString(R.string.unknown) : strH;
                    itemListBinding.tvDes.setText(artist);
                    MusicSource musicSourceN = ((Song) items.get(i2)).getMusicSource();
                    MusicSource musicSource = MusicSource.Cloud;
                    ShapeableImageView shapeableImageView = itemListBinding.imThumb;
                    // Cloud songs get the bundled thumbnail. Other songs load album art from the
                    // MediaStore album-art content URI built from the album id, and fall back to
                    // the same thumbnail if loading fails.
                    if (musicSourceN == musicSource) {
                        RequestManager requestManager = Glide.with(root.getContext());
                        Integer thumbResource = R.drawable.ic_thumb_music;
                        requestManager.load(thumbResource).into(shapeableImageView);
                    } else {
                        RequestManager requestManager = Glide.with(root.getContext());
                        long albumId = ((Song) items.get(i2)).getAlbumId();
                        Uri uriWithAppendedId = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                        Intrinsics.checkNotNullExpressionValue(uriWithAppendedId, "withAppendedId(sArtworkUri, albumId.toLong())");
                        requestManager.load(uriWithAppendedId).error(R.drawable.ic_thumb_music).centerCrop().into(shapeableImageView);
                    }
                    ItemClickListener itemClickListener = new ItemClickListener(songListAdapter2, i2, 0);
                    itemListBinding.rootLayout.setOnClickListener(itemClickListener);
                    boolean queueMode = songListAdapter2.isQueueMode();
                    PrefsStore prefsStore = songListAdapter2.settings;
                    View backgroundView = itemListBinding.llSelected;
                    ImageView playingView = itemListBinding.avAnimation;
                    ImageButton actionButton = itemListBinding.btMore;
                    // Queue mode compares the stored Key_CurSong integer with the items index;
                    // other lists compare the stored Key_CurPlayingPath with the song's path.
                    if (queueMode) {
                        // The values 0 and 8 are View.VISIBLE and View.GONE.
                        if (songListAdapter2.highlightCurrent && prefsStore.getInt(0, "Key_CurSong") == i2) {
                            playingView.setVisibility(0);
                            backgroundView.setBackgroundResource(R.drawable.bg_queue_selected);
                        } else {
                            playingView.setVisibility(8);
                            Context context = root.getContext();
                            backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                        }
                        actionButton.setImageResource(R.drawable.ic_drag_32);
                        // In queue mode the action button becomes a drag handle instead of opening
                        // a menu.
                        actionButton.setOnTouchListener(new DragTouchListener(songListAdapter2, this));
                    } else {
                        if (songListAdapter2.highlightCurrent) {
                            // Intrinsics.areEqual is null-tolerant and counts two nulls as equal.
                            if (!Intrinsics.areEqual(PrefsStore.getString(prefsStore, "Key_CurPlayingPath"), ((Song) items.get(i2)).getPath())) {
                                visibility = 8;
                            }
                        } else {
                            visibility = 8;
                        }
                        playingView.setVisibility(visibility);
                        Context context = root.getContext();
                        // Non-queue rows never keep the selected background; only the playing
                        // indicator marks the current song.
                        backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                        actionButton.setImageResource(R.drawable.ic_more_32);
                        // Listener type 1 marks the more button; it carries the same adjusted
                        // index as the row click.
                        actionButton.setOnClickListener(new ItemClickListener(songListAdapter2, i2, 1));
                    }
                    return;
                }
            default:
                ((TitleItemBaseBinding) viewBinding).title.setText((CharSequence) ((cf.SongListAdapter) actionAdapter).items.get(i2), TextView.BufferType.SPANNABLE);
                return;
        }
    }

    /**
     * 0 for the header, 1 for a song row, 2 for a title row; fixed by the constructor.
     */
    public final int type;
    public SongViewHolder(SongListAdapter songListAdapter, ItemListBinding itemListBinding) {
        super(itemListBinding);
        this.type = 1;
        this.adapter = songListAdapter;
    }


    /**
     * Used by the cf.SongListAdapter title list; bind reads its items without any header offset.
     */
    public SongViewHolder(cf.SongListAdapter titleAdapter, TitleItemBaseBinding titleItemBaseBinding) {
        super(titleItemBaseBinding);
        this.type = 2;
        this.adapter = titleAdapter;
    }

    static {
        DEFAULT_VIEW_TYPE = 0;
    }
}
