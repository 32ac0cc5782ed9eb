package adapter;

import android.content.Context;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.gms.internal.measurement.g3_2;

import compat.ContextHelper;

import resources.ColorHelper;

import app.databinding.ItemListBinding;
import app.databinding.NativeCardBindingBase;

import app.karaoke.model.MidiModel;

import nativead.NativeLoadedCallback;

import base.BaseBindingAdapter;

import runtime.Intrinsics;

/**
 * viewType fixes which binding the holder owns: 0 for the native ad card, 1 for a song row. bind
 * switches on it, so the binding casts must match the constructor used.
 */
public final class ChartItemHolder extends BaseBindingAdapter {

    public final ChartAdapter adapter;

    public final int viewType;

    public ChartItemHolder(ChartAdapter chartAdapter, NativeCardBindingBase nativeCardBindingBase) {
        super(nativeCardBindingBase);
        // The native-loaded callback is attached once here, not on every bind.
        this.viewType = 0;
        this.adapter = chartAdapter;
        ((NativeCardBindingBase) this.binding).adLayout.setOnNativeLoadedResponse(new NativeLoadedCallback(this, 4));
    }

    @Override
    public final void bind(int i) {
        switch (this.viewType) {
            case 0:
                ((NativeCardBindingBase) this.binding).adLayout.b();
                return;
            default:
                // Position 0 is the ad header, so rows are shifted by one. Adapter position 3
                // shows items[2].
                int i2 = i - 1;
                ItemListBinding itemListBinding = (ItemListBinding) this.binding;
                itemListBinding.nameText.setText(((MidiModel) this.adapter.items.get(i2)).title);
                itemListBinding.descriptionText.setText(((MidiModel) this.adapter.items.get(i2)).artist);
                itemListBinding.thumbnail.setImageResource(R.drawable.ic_thumb_karaoke);
                // Listeners capture the items index and are rebuilt on every bind, so a recycled
                // row never reports its previous item.
                itemListBinding.rootLayout.setOnClickListener(new ItemClickListener(this.adapter, i2, 0));
                // Animation, background and colors are reset on each bind because a recycled
                // holder may carry another row's state.
                itemListBinding.avAnimation.setVisibility(8);
                Context context = itemListBinding.k.getContext();
                Object obj = ContextHelper.lock;
                int a2 = ColorHelper.getColor(context, R.color.transparent);
                itemListBinding.selectedLayout.setBackgroundColor(a2);
                Context context2 = itemListBinding.k.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                int d2 = g3_2.d(context2);
                Context context3 = itemListBinding.k.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "binding.root.context");
                int d3 = g3_2.d(context3);
                itemListBinding.nameText.setTextColor(d3);
                itemListBinding.descriptionText.setTextColor(d2);
                itemListBinding.moreButton.setImageResource(R.drawable.ic_mic_small);
                // Action 1 marks the mic button. Action 0 above marks the whole row.
                itemListBinding.moreButton.setOnClickListener(new ItemClickListener(this.adapter, i2, 1));
                return;
        }
    }

    public ChartItemHolder(ChartAdapter chartAdapter, ItemListBinding itemListBinding) {
        super(itemListBinding);
        this.viewType = 1;
        this.adapter = chartAdapter;
    }
}
