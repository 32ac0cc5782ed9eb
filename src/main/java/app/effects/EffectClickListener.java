/*
 * Debounced click handler shared by several list adapters. kind decides which adapter class the
 * owner is cast to. The item at position in that adapter's current list is then passed, with the
 * clicked view, to its item-click callback when one is set. Kind 0 also makes the position the
 * selected one in an EffectAdapter and redraws the list before reporting. All three fields are
 * fixed at construction, so a rebound holder needs a new listener to report its new position.
 */
package app.effects;

import android.view.View;

import app.chart.adapter.ChartCateAdapter;
import app.ui.album.AlbumListAdapter;
import app.ui.click.DebouncedClickListener;

import base.ActionAdapter;
import base.OnItemClickCallback;

import cf.SongListAdapter;

import kotlin.jvm.internal.Intrinsics;

// kind selects which adapter owns the clicked item
public final class EffectClickListener extends DebouncedClickListener {

    public final ActionAdapter owner;
    /**
     * Index captured when the listener was made; the item itself is read from the list at click
     * time.
     */
    public final int position;
    public final int kind;

    /**
     * owner's class must match kind for kinds 0 to 6, or the cast in onDebouncedClick throws
     * ClassCastException.
     */
    public EffectClickListener(ActionAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onDebouncedClick(View v) {
        int kind = this.kind;
        int position = this.position;
        ActionAdapter owner = this.owner;
        // Kinds 0 to 6 pick a concrete adapter class; any other value uses the base ActionAdapter
        // fields directly.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                EffectAdapter effectAdapter = (EffectAdapter) owner;
                // Set before notifyDataSetChanged so the rebind outlines the new card and clears
                // the old one.
                effectAdapter.selectedPosition = position;
                effectAdapter.notifyDataSetChanged();
                OnItemClickCallback onItemClickCallback = effectAdapter.itemClickCallback;
                // With no callback, the click only changes the selection.
                if (onItemClickCallback != null) {
                    Object obj = effectAdapter.items.get(position);
                    onItemClickCallback.onItemClick(position, v, obj);
                    return;
                }
                return;
            // Kinds 1, 2 and 3 all run the same SongListAdapter steps.
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                SongListAdapter songListAdapter = (SongListAdapter) owner;
                OnItemClickCallback onItemClickCallback2 = songListAdapter.itemClickCallback;
                if (onItemClickCallback2 != null) {
                    Object obj2 = songListAdapter.items.get(position);
                    onItemClickCallback2.onItemClick(position, v, obj2);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                SongListAdapter songListAdapter2 = (SongListAdapter) owner;
                OnItemClickCallback onItemClickCallback3 = songListAdapter2.itemClickCallback;
                if (onItemClickCallback3 != null) {
                    Object obj3 = songListAdapter2.items.get(position);
                    onItemClickCallback3.onItemClick(position, v, obj3);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(v, "v");
                SongListAdapter songListAdapter3 = (SongListAdapter) owner;
                OnItemClickCallback onItemClickCallback4 = songListAdapter3.itemClickCallback;
                if (onItemClickCallback4 != null) {
                    Object obj4 = songListAdapter3.items.get(position);
                    onItemClickCallback4.onItemClick(position, v, obj4);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(v, "v");
                ChartCateAdapter chartCateAdapter = (ChartCateAdapter) owner;
                OnItemClickCallback onItemClickCallback5 = chartCateAdapter.itemClickCallback;
                if (onItemClickCallback5 != null) {
                    Object obj5 = chartCateAdapter.items.get(position);
                    onItemClickCallback5.onItemClick(position, v, obj5);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(v, "v");
                AlbumListAdapter albumListAdapter = (AlbumListAdapter) owner;
                OnItemClickCallback onItemClickCallback6 = albumListAdapter.itemClickCallback;
                if (onItemClickCallback6 != null) {
                    Object obj6 = albumListAdapter.items.get(position);
                    onItemClickCallback6.onItemClick(position, v, obj6);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(v, "v");
                // Fully qualified because the simple name AlbumListAdapter already refers to the
                // app.ui.album class used by kind 5.
                app.albumlist.AlbumListAdapter entryListAdapter = (app.albumlist.AlbumListAdapter) owner;
                OnItemClickCallback onItemClickCallback7 = entryListAdapter.itemClickCallback;
                if (onItemClickCallback7 != null) {
                    Object obj7 = entryListAdapter.items.get(position);
                    onItemClickCallback7.onItemClick(position, v, obj7);
                    return;
                }
                return;
            // Works for any ActionAdapter, since it uses only the base class's itemClickCallback
            // and items.
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                ActionAdapter playlistAdapter = owner;
                OnItemClickCallback onItemClickCallback8 = playlistAdapter.itemClickCallback;
                if (onItemClickCallback8 != null) {
                    Object obj8 = playlistAdapter.items.get(position);
                    onItemClickCallback8.onItemClick(position, v, obj8);
                    return;
                }
                return;
        }
    }
}
