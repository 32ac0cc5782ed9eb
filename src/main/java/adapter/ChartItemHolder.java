/*
 * Holds and fills one row of the chart list, either the ad header or a song row, chosen by which
 * constructor built it. The header constructor registers a native-ad callback, and binding the
 * header shows a shimmer placeholder. A song row shifts the adapter position down by one to find
 * its MidiModel, shows its title and artist, resets the row's colours, and wires row and
 * mic-button clicks to ItemClickListener.
 */
package adapter;

import android.content.Context;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.color.MaterialColors;

import androidx.core.content.ContextCompat;

import app.databinding.ItemListBinding;
import app.databinding.NativeCardBindingBase;

import app.karaoke.model.MidiModel;

import callback.NativeLoadedCallback;

import base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChartItemHolder extends BaseBindingAdapter {

    /**
     * The owning adapter, read on every bind for its current items.
     */
    public final ChartAdapter adapter;

    /**
     * Set once by the constructor: 0 for the ad header, 1 for a song row.
     */
    public final int viewType;

    public ChartItemHolder(ChartAdapter chartAdapter, NativeCardBindingBase nativeCardBindingBase) {
        super(nativeCardBindingBase);
        this.viewType = 0;
        this.adapter = chartAdapter;
        ((NativeCardBindingBase) this.binding).adLayout.setOnNativeLoadedResponse(new NativeLoadedCallback(this, 4));
    }

    @Override
    public final void bind(int i) {
        switch (this.viewType) {
            case 0:
                ((NativeCardBindingBase) this.binding).adLayout.showShimmer();
                return;
            default:
                // Position 0 is the header, so adapter position 3 reads item 2.
                int i2 = i - 1;
                ItemListBinding itemListBinding = (ItemListBinding) this.binding;
                itemListBinding.tvName.setText(((MidiModel) this.adapter.items.get(i2)).title);
                itemListBinding.tvDes.setText(((MidiModel) this.adapter.items.get(i2)).artist);
                itemListBinding.imThumb.setImageResource(R.drawable.ic_thumb_karaoke);
                // Tapping the row sends action 0 with the item index.
                itemListBinding.rootLayout.setOnClickListener(new ItemClickListener(this.adapter, i2, 0));
                // 8 is View.GONE, so the animation view takes no space.
                itemListBinding.avAnimation.setVisibility(8);
                Context context = itemListBinding.getRoot().getContext();
                // A transparent background leaves no selection highlight on a reused row.
                int a2 = ContextCompat.getColor(context, android.R.color.transparent);
                itemListBinding.llSelected.setBackgroundColor(a2);
                Context context2 = itemListBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                // Both the title and the artist take the theme's primary text colour, with 0 as
                // the fallback.
                int d2 = MaterialColors.getColor(context2, android.R.attr.textColorPrimary, 0);
                Context context3 = itemListBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "binding.root.context");
                int d3 = MaterialColors.getColor(context3, android.R.attr.textColorPrimary, 0);
                itemListBinding.tvName.setTextColor(d3);
                itemListBinding.tvDes.setTextColor(d2);
                itemListBinding.btMore.setImageResource(R.drawable.ic_mic_small);
                // The mic button sends action 1 for the same item index.
                itemListBinding.btMore.setOnClickListener(new ItemClickListener(this.adapter, i2, 1));
                return;
        }
    }

    public ChartItemHolder(ChartAdapter chartAdapter, ItemListBinding itemListBinding) {
        super(itemListBinding);
        this.viewType = 1;
        this.adapter = chartAdapter;
    }
}
