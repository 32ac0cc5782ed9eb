/*
 * Handles a click on a chart row or on its mic button by passing the item's index, the clicked
 * view and the item itself to the adapter's item click callback. The callback is read from the
 * adapter at click time, so one set after binding still receives the click.
 */
package adapter;

import android.view.View;


import app.ui.click.DebouncedClickListener;

import base.OnItemClickCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener extends DebouncedClickListener {

    public final ChartAdapter adapter;

    /**
     * An index into the items, already shifted past the header row.
     */
    public final int position;

    /**
     * 0 for the row itself; any other value for the mic button.
     */
    public final int action;

    public ItemClickListener(ChartAdapter chartAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = chartAdapter;
        this.position = i;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ChartAdapter chartAdapter = this.adapter;
                OnItemClickCallback onItemClickCallback = chartAdapter.itemClickCallback;
                // With no callback set, the click is ignored.
                if (onItemClickCallback != null) {
                    // Both branches pass the same arguments, so the receiver can tell the row from
                    // the button only by the view it gets.
                    onItemClickCallback.onItemClick(this.position, view, chartAdapter.items.get(this.position));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                ChartAdapter chartAdapter2 = this.adapter;
                OnItemClickCallback onItemClickCallback2 = chartAdapter2.itemClickCallback;
                if (onItemClickCallback2 != null) {
                    onItemClickCallback2.onItemClick(this.position, view, chartAdapter2.items.get(this.position));
                    return;
                }
                return;
        }
    }
}
