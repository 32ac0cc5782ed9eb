package app.ui.holder;

import app.databinding.IntroItemBindingBase;

import base.BaseBindingAdapter;

import cf.SongListAdapter;

/**
 * One page of the onboarding pager: the item is the drawable the page shows.
 */
public final class PageConfirmViewHolder extends BaseBindingAdapter {
    public final SongListAdapter owner;

    public PageConfirmViewHolder(SongListAdapter owner, IntroItemBindingBase binding) {
        super(binding);
        this.owner = owner;
    }

    @Override
    public final void bind(int position) {
        ((IntroItemBindingBase) this.binding).shapeImage.setImageResource((Integer) owner.items.get(position));
    }
}
