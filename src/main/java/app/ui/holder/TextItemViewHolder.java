package app.ui.holder;

import android.view.View;

import app.databinding.ItemBinding;
import app.effects.EffectClickListener;

import base.BaseBindingAdapter;

import cf.SongListAdapter;

/**
 * Row of a plain text list (kind 2 of SongListAdapter): the label is the item, there is no icon,
 * and a click reports the row's position.
 */
public final class TextItemViewHolder extends BaseBindingAdapter {
    public final SongListAdapter owner;

    public TextItemViewHolder(SongListAdapter owner, ItemBinding itemBinding) {
        super(itemBinding);
        this.owner = owner;
    }

    @Override
    public final void bind(int position) {
        ItemBinding itemBinding = (ItemBinding) this.binding;
        itemBinding.icon.setVisibility(View.GONE);
        itemBinding.label.setText(String.valueOf(owner.items.get(position)));
        itemBinding.container.setOnClickListener(new EffectClickListener(owner, position, 2));
    }
}
