/*
 * Binds one SongActionModel from the owning adapter's items at the given position, putting its
 * icon and title into the row. Tapping the container creates an EffectClickListener with the
 * owner, that position and the fixed kind 3, so the owner's items must still hold that entry.
 */
package category;

import app.ui.model.SongActionModel;

import base.BaseBindingAdapter;

import app.databinding.ItemBinding;

import app.effects.EffectClickListener;

import cf.SongListAdapter;

public final class CategoryViewHolder extends BaseBindingAdapter {
    public final SongListAdapter owner;

    public CategoryViewHolder(SongListAdapter songListAdapter, ItemBinding itemBinding) {
        super(itemBinding);
        this.owner = songListAdapter;
    }

    @Override // base.BaseBindingAdapter
    public final void bind(int position) {
        ItemBinding itemBinding = (ItemBinding) this.binding;
        itemBinding.icon.setImageResource(((SongActionModel) this.owner.items.get(position)).icon);
        itemBinding.label.setText(((SongActionModel) this.owner.items.get(position)).title);
        itemBinding.container.setOnClickListener(new EffectClickListener(this.owner, position, 3));
    }
}
