/*
 * Binds one row of a chart category list, choosing its work from a kind fixed by the constructor
 * that built it. List-item and lyrics-card bindings go to ChartCateAdapter.bindChartCate along
 * with the owning adapter, so the static binder can read that adapter's state. A native-ad binding
 * is made visible and told to load its ad.
 */
package app.ui.base2;

import android.view.View;

import base.BaseBindingAdapter;
import app.chart.adapter.ChartCateAdapter;
import app.databinding.ItemListBinding;
import app.databinding.LyricsCardBindingBase;
import app.databinding.NativeAdBindingBase;

final public class BindingAdapterItem extends BaseBindingAdapter {
    /**
     * Set to 0 for an item list binding, 1 for a lyrics card and 2 for a native ad, and never
     * changed afterward, so the cast in bind always matches the binding that was passed in.
     */
    public final int kind;
    public  final ChartCateAdapter owner;
    public BindingAdapterItem(ChartCateAdapter chartCate, NativeAdBindingBase native_) {
        super(native_);
        kind = 2;
        this.owner = chartCate;
    }

    public BindingAdapterItem(ChartCateAdapter categoryHolder, ItemListBinding listItem) {
        super(listItem);
        kind = 0;
        this.owner = categoryHolder;
    }
    public BindingAdapterItem(ChartCateAdapter templateHolder, LyricsCardBindingBase lyricsCard) {
        super(lyricsCard);
        kind = 1;
        this.owner = templateHolder;
    }

    @Override
    public final void bind(int position) {
        switch (kind) {
            case 0:
                ChartCateAdapter.bindChartCate(this.owner, position, this.binding);
                return;
            case 1:
                ChartCateAdapter.bindChartCate(this.owner, position, this.binding);
                return;

            default:
        NativeAdBindingBase nativeAdBinding = (NativeAdBindingBase) this.binding;
        nativeAdBinding.adLayout.setVisibility(View.VISIBLE);
        nativeAdBinding.adLayout.loadAd();
        }
        }
}
