/*
 * A RecyclerView adapter that shows album categories as a header followed by one row per item. The
 * header always sits at adapter position 0. Every later position p shows items[p - 1].
 * getItemViewType picks the header type for position 0, and otherwise grid or list from the stored
 * column setting. onCreateViewHolder inflates the matching layout, and each holder's bind calls
 * back into bindItem or fills the header. Subclasses supply the plurals resource used for the
 * header count.
 */
package app.ui.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import java.util.ArrayList;

import app.databinding.AdCardLayoutBinding;
import app.databinding.ItemListBinding;
import app.databinding.LyricsCardBindingBase;
import app.effects.EffectClickListener;
import app.karaoke.model.KaraCateModel;
import app.prefs.PrefsStore;
import base.ActionAdapter;
import base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class AlbumListAdapter extends ActionAdapter {
    /**
     * Read on every getItemViewType call, so a column change applies to rows whose type is asked
     * for again.
     */
    public final PrefsStore layoutPreference;

    /**
     * Fills one item row. It takes the item at position - 1, so position 1 shows items[0], and
     * position 0 must never reach it. It sets the name, a song-count text and a fixed thumbnail,
     * then attaches a click listener that carries the item index.
     */
    public static final void bindItem(AlbumListAdapter albumListAdapter, int position, ViewDataBinding binding) {
        TextView tvName;
        TextView tvDes;
        AppCompatImageView imThumb;
        View llRoot;
        // Position 0 is the header, so items are shifted by one
        final int index = position - 1;
        // The count comes from the size of the item's entries list. For example, 12 entries picks
        // the plural form for 12 and formats it with 12.
        String quantityString = binding.getRoot().getContext().getResources().getQuantityString(R.plurals.song_count, ((KaraCateModel) albumListAdapter.items.get(index)).entries.size(), Integer.valueOf(((KaraCateModel) albumListAdapter.items.get(index)).entries.size()));
        if (binding instanceof LyricsCardBindingBase) {
            LyricsCardBindingBase lyricsCardBinding = (LyricsCardBindingBase) binding;
            tvName = lyricsCardBinding.messageView;
            Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
            tvDes = lyricsCardBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(tvDes, "binding.tvDes");
            imThumb = lyricsCardBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imThumb, "binding.imThumb");
            llRoot = lyricsCardBinding.containerLayout;
            Intrinsics.checkNotNullExpressionValue(llRoot, "binding.llRoot");
        } else {
            ItemListBinding itemListBinding = (ItemListBinding) binding;
            tvName = itemListBinding.tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "binding as ItemListBinding).tvName");
            tvDes = itemListBinding.tvDes;
            Intrinsics.checkNotNullExpressionValue(tvDes, "binding.tvDes");
            imThumb = itemListBinding.imThumb;
            Intrinsics.checkNotNullExpressionValue(imThumb, "binding.imThumb");
            // The list layout has an animation view and a more button that album rows don't use,
            // so both are hidden (8 is View.GONE).
            itemListBinding.avAnimation.setVisibility(8);
            itemListBinding.btMore.setVisibility(8);
            llRoot = itemListBinding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(llRoot, "binding.llRoot");
        }
        tvName.setText(((KaraCateModel) albumListAdapter.items.get(index)).name);
        tvDes.setText(quantityString);
        imThumb.setImageResource(R.drawable.ic_thumb_karaoke);
        // The listener gets the shifted item index, not the adapter position.
        llRoot.setOnClickListener(new EffectClickListener(albumListAdapter, index, 5));
    }

    /**
     * Plurals resource for the header's total-count text, supplied by each subclass.
     */
    public abstract int pluralsRes();

    public AlbumListAdapter(PrefsStore preference) {
        layoutPreference = preference;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // An empty list shows nothing, not even the header. Otherwise one extra slot is added for
        // it: 5 items give 6 positions.
        return arrayList.isEmpty() ? 0 : arrayList.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders that are not BaseBindingAdapter are left unbound.
        if (holder instanceof BaseBindingAdapter) {
            ((BaseBindingAdapter) holder).bind(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 is the grid card, type 2 the list row, and every other type, including the
        // header's 1, gets the header layout.
        if (viewType == 0) {
            LyricsCardBindingBase gridBinding = (LyricsCardBindingBase) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_album_grid, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(gridBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new AlbumItemViewHolder(this, gridBinding);
        } else if (viewType != 2) {
            AdCardLayoutBinding headerBinding = (AdCardLayoutBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_album_header, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(\n               \u2026, false\n                )");
            return new AlbumItemViewHolder(this, headerBinding);
        } else {
            ItemListBinding listBinding = ItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            Intrinsics.checkNotNullExpressionValue(listBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new AlbumItemViewHolder(this, listBinding);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the header; the rest follow the column setting
        if (position == 0) {
            return 1;
        }
        // A column setting of 1 gives list rows (type 2); any other value gives grid cards (type
        // 0).
        return layoutPreference.getColumn() == 1 ? 2 : 0;
    }
}
