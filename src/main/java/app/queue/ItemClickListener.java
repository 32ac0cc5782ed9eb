/*
 * Debounced click handler for a song row or its more button. It passes the stored index, the
 * clicked view and the matching entry of the adapter's items to the adapter's itemClickCallback.
 */
package app.queue;

import android.view.View;

import app.ui.click.DebouncedClickListener;

import base.ActionAdapter;
import base.OnItemClickCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener extends DebouncedClickListener {
    /**
     * The binder passes 0 for a row click and 1 for the more button; either value runs the same
     * steps.
     */
    public final int type;
    public final SongListAdapter adapter;
    /**
     * An index into items, already shifted past any header row by the binder and fixed at bind
     * time, so callbacks receive list positions rather than adapter positions.
     */
    public final int position;

    public ItemClickListener(SongListAdapter songListAdapter, int position, int i2) {
        super();
        this.type = i2;
        this.adapter = songListAdapter;
        this.position = position;
    }

    @Override
    public final void onDebouncedClick(View view) {
        int type = this.type;
        int position = this.position;
        ActionAdapter actionAdapter = adapter;
        switch (type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    OnItemClickCallback onItemClickCallback = actionAdapter.itemClickCallback;
                    // With no callback registered the click is dropped without effect.
                    if (onItemClickCallback != null) {
                        Object obj = actionAdapter.items.get(position);
                        onItemClickCallback.onItemClick(position, view, obj);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    OnItemClickCallback onItemClickCallback = actionAdapter.itemClickCallback;
                    if (onItemClickCallback != null) {
                        Object obj = actionAdapter.items.get(position);
                        onItemClickCallback.onItemClick(position, view, obj);
                    }
                    return;
                }
        }
    }
}
