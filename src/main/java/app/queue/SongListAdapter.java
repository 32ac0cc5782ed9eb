/*
 * Base RecyclerView adapter for song lists. A list either shows a header row with shuffle and
 * play-all at position 0 or, in queue mode, shows only songs. View types decide which binding
 * SongViewHolder inflates, and the holder's bind reads this adapter's items, settings,
 * highlightCurrent, dragCallback and listener to wire each row.
 */
package app.queue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import java.util.ArrayList;

import app.databinding.ItemSongPlayHeaderBinding;
import app.databinding.ItemListBinding;

import kotlin.jvm.internal.Intrinsics;

import base.ActionAdapter;
import base.BaseBindingAdapter;
import app.prefs.PrefsStore;
import app.main.actions.ActivityHolder;

public abstract class SongListAdapter extends ActionAdapter {

    /**
     * Read by song rows to find the current song index or playing path for highlighting.
     */
    public final PrefsStore settings;

    public boolean highlightCurrent;
    /**
     * Set by the host to enable dragging from a queue row's handle; null disables it.
     */
    public ActivityHolder dragCallback;
    /**
     * Receives taps from the header's shuffle and play-all buttons.
     */
    public PlaybackActionListener listener;

    /**
     * Rebinds every row, header included, so the playing indicator updates at once.
     */
    public final void setHighlightCurrent(boolean b2) {
        this.highlightCurrent = b2;
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Queue mode is a list without the header row. A list overrides either this or hasHeader.
     */
    public boolean isQueueMode() {
        return !hasHeader();
    }

    /**
     * Whether position 0 is the header row with shuffle and play-all buttons.
     */
    public boolean hasHeader() {
        return false;
    }

    /**
     * An empty list gives 0, so no header shows; otherwise 4 songs outside queue mode give 5 rows,
     * and 4 rows in queue mode.
     */
    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // one extra row for the header outside queue mode
        return arrayList.isEmpty() ? 0 : !isQueueMode() ? arrayList.size() + 1 : arrayList.size();
    }

    /**
     * 1 marks the header, only at position 0 outside queue mode; every other row is 0.
     */
    @Override
    public final int getItemViewType(int i2) {
        return (i2 == 0 && !isQueueMode()) ? 1 : 0;
    }

    public SongListAdapter(PrefsStore prefsStore, boolean highlightCurrent) {
        super();
        this.settings = prefsStore;
        this.highlightCurrent = highlightCurrent;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof BaseBindingAdapter) {
            ((BaseBindingAdapter) holder).bind(i2);
        }
    }

    /**
     * View type 0 inflates a song row, whose holder gets internal type 1; any other view type
     * inflates the header, whose holder gets internal type 0.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SongViewHolder songViewHolder;
        if (i2 == 0) {
            ItemListBinding itemListBindingZ = ItemListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            Intrinsics.checkNotNullExpressionValue(itemListBindingZ, "inflate(LayoutInflater.f….context), parent, false)");
            songViewHolder = new SongViewHolder(this, itemListBindingZ);
        } else {
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
            int i3 = ItemSongPlayHeaderBinding.INIT_MARKER;
            DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
            ItemSongPlayHeaderBinding itemSongPlayHeaderBinding = (ItemSongPlayHeaderBinding) ViewDataBinding.inflateInternal(layoutInflaterFrom, R.layout.item_song_play_header, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(itemSongPlayHeaderBinding, "inflate(\n               …rent, false\n            )");
            songViewHolder = new SongViewHolder(this, itemSongPlayHeaderBinding);
        }
        return songViewHolder;
    }
}
