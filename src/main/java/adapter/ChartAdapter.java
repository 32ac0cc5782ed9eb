/*
 * Lists chart songs in a RecyclerView, with one ad header row at position 0 followed by one row
 * per item. onCreateViewHolder builds a ChartItemHolder from the header or the item binding
 * according to the view type. onBindViewHolder passes the adapter position on, and the holder
 * subtracts one to find the item.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import app.databinding.ItemListBinding;
import app.databinding.NativeCardBindingBase;

import base.ActionAdapter;
import base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChartAdapter extends ActionAdapter {
    @Override
    public final int getItemCount() {
        // With no items there is no header either, so an empty chart shows nothing at all rather
        // than a lone ad row.
        if (this.items.isEmpty()) {
            return 0;
        }
        // One extra row for the header, so three items give a count of 4, and positions 1 to 3
        // show items 0 to 2.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 is the header at the top; every later position is type 1, an item row.
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only binding-based holders are bound; every holder this adapter creates is one.
        if (holder instanceof BaseBindingAdapter) {
            ((BaseBindingAdapter) holder).bind(i);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Item rows inflate the list-item layout; any other type falls through to the ad header.
        if (i == 1) {
            ItemListBinding inflate = ItemListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
            return new ChartItemHolder(this, inflate);
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        // The small ad header layout is inflated without attaching it to the parent, as
        // RecyclerView requires.
        NativeCardBindingBase nativeCardBindingBase = (NativeCardBindingBase) ViewDataBinding.inflateInternal(from, R.layout.item_ads_small_header, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(nativeCardBindingBase, "inflate(\n               …rent, false\n            )");
        return new ChartItemHolder(this, nativeCardBindingBase);
    }
}
