/*
 * Binds one row of a song action list. The icon and title come from the adapter's SongActionModel
 * at the given position. The icon is tinted with the theme's primary text color, and a click on
 * the row goes to an EffectClickListener carrying the adapter and position.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.widget.ImageView;

import app.ui.model.SongActionModel;
import base.BaseBindingAdapter;
import app.databinding.ItemBinding;
import app.effects.EffectClickListener;
import cf.SongListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class IconItemViewHolder extends BaseBindingAdapter {
    public final SongListAdapter listener;

    public IconItemViewHolder(SongListAdapter actionAdapter, ItemBinding itemBinding) {
        super(itemBinding);
        this.listener = actionAdapter;
    }

    @Override
    public final void bind(int i) {
        ItemBinding itemBinding = (ItemBinding) this.binding;
        itemBinding.icon.setImageResource(((SongActionModel) listener.items.get(i)).icon);
        ImageView imageView = itemBinding.icon;
        Context context = imageView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "binding.imIcon.context");
        // Reads textColorPrimary from the current theme; getColor falls back to 0 when the
        // attribute holds no color.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new TypedValue().data, new int[]{android.R.attr.textColorPrimary});

        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026lorPrimary)\n            )");
        int color = obtainStyledAttributes.getColor(0, 0);
        // Recycled right after reading, since TypedArray instances are pooled and must be
        // returned.
        obtainStyledAttributes.recycle();
        imageView.setColorFilter(color);
        itemBinding.label.setText(((SongActionModel) listener.items.get(i)).title);
        itemBinding.container.setOnClickListener(new EffectClickListener(listener, i, 1));
    }
}
