/*
 * A view holder for the album list that binds three layouts: grid cards, list rows and a header
 * card that carries a native ad. The binding type chosen in the constructor decides what bind
 * does. Item rows go to the adapter's shared bindItem. The header instead loads its ad and shows
 * how many albums the adapter holds.
 */
package app.ui.album;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import callback.NativeLoadedCallback;
import app.databinding.AdCardLayoutBinding;
import app.databinding.ItemListBinding;
import app.databinding.LyricsCardBindingBase;
import base.BaseBindingAdapter;

public final class AlbumItemViewHolder extends BaseBindingAdapter {
    public final AlbumListAdapter adapter;

    public AlbumItemViewHolder(final AlbumListAdapter adapter, ItemListBinding binding) {
        super(binding);
        this.adapter = adapter;
    }

    public AlbumItemViewHolder(final AlbumListAdapter adapter, LyricsCardBindingBase binding) {
        super(binding);
        this.adapter = adapter;
    }

    /**
     * Only the header card registers a native-ad load callback; the item layouts have no ad view.
     */
    public AlbumItemViewHolder(final AlbumListAdapter adapter, AdCardLayoutBinding binding) {
        super(binding);
        this.adapter = adapter;
        ((AdCardLayoutBinding) this.binding).nativeAdLayout.setOnNativeLoadedResponse(new NativeLoadedCallback(this, 5));
    }

    @Override
    public final void bind(int position) {
        ViewDataBinding binding = this.binding;
        // Grid and list bindings both go to bindItem, which shifts the position past the header.
        if (binding instanceof LyricsCardBindingBase) {
            AlbumListAdapter.bindItem(adapter, position, binding);
        } else if (binding instanceof AdCardLayoutBinding) {
            AdCardLayoutBinding adBinding = (AdCardLayoutBinding) binding;
            adBinding.nativeAdLayout.loadAd();
            TextView tvCount = adBinding.countText;
            Resources res = tvCount.getContext().getResources();
            int pluralsId = adapter.pluralsRes();
            ArrayList arrayList = adapter.items;
            // Uses the whole item count, not the position. For example, with 7 albums this picks
            // the plural form for 7 and passes 7 as the format argument.
            tvCount.setText(res.getQuantityString(pluralsId, arrayList.size(), Integer.valueOf(arrayList.size())));
        } else {
            AlbumListAdapter.bindItem(adapter, position, binding);
        }
    }
}
