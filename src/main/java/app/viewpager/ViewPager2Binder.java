/*
 * Three overrides each cast their first argument to ViewPager2: one wraps the pager in a
 * ViewPager2Attachable, one returns the pager's current adapter, and one registers an observer
 * built from the listener on the adapter it is given.
 */
package app.viewpager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.c_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.g3_2;

import app.factory.ServiceLambda;

import sa.e_2;

// Binder for ViewPager2: wraps the pager as a ViewPager2Attachable, reads its adapter and
// registers a data observer on that adapter.
public final class ViewPager2Binder extends g3_2 {
    @Override
    public final ViewPager2Attachable a(final Object o, final Object attachable) {
        final ViewPager2 attachable2 = (ViewPager2)o;
        final RecyclerView.Adapter adapter = (RecyclerView.Adapter)attachable;
        e_2.k(attachable2, "attachable");
        return new ViewPager2Attachable(attachable2);
    }

    @Override
    public final RecyclerView.Adapter e(final Object o) {
        final ViewPager2 attachable = (ViewPager2)o;
        e_2.k(attachable, "attachable");
        // ViewPager2.getAdapter returns null when no adapter is set.
        return attachable.getAdapter();
    }

    @Override
    public final void t(final Object o, final Object o2, final ServiceLambda listener) {
        final ViewPager2 attachable = (ViewPager2)o;
        final RecyclerView.Adapter adapter = (RecyclerView.Adapter)o2;
        e_2.k(attachable, "attachable");
        // The observer goes on the adapter passed in, not on the pager's adapter at that moment,
        // so a later setAdapter on the pager leaves it on the old adapter.
        adapter.registerAdapterDataObserver(new c_2(listener, 2));
    }
}
