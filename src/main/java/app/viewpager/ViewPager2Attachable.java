package app.viewpager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import pager.AttachableViewPager;

// AttachableViewPager over a ViewPager2: the item count comes from its adapter (0 without one),
// the current item from the pager itself.
public final class ViewPager2Attachable implements AttachableViewPager {
    /**
     * Typed as ViewGroup, but both getters cast it to ViewPager2, so any other view throws
     * ClassCastException.
     */
    public final ViewGroup pager;
    public Object mediator;

    public ViewPager2Attachable(final ViewGroup pager) {
        this.pager = pager;
    }

    @Override
    public final int getItemCount() {
        final RecyclerView.Adapter adapter = ((ViewPager2) this.pager).getAdapter();
        return (adapter != null) ? adapter.getItemCount() : 0;
    }

    @Override
    public final int getCurrentItem() {
        return ((ViewPager2)this.pager).getCurrentItem();
    }
}
