/*
 * Forwards a debounced tap on a song row, or on its more button, to the search adapter's result
 * callback. It passes the tapped view, the row's song index and the Song at that index. The
 * adapter and index are fixed when the row is bound, but the song itself is read from the
 * adapter's current results at click time.
 */
package app.search.listeners;

import android.view.View;

import app.ui.click.DebouncedClickListener;

import com.braterio.karaoke.model.local.Song;

import searchscreen.SearchResultClick;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener extends DebouncedClickListener {
    public final SearchResultsAdapter adapter;
    public final int kind;
    public final int position;

    public ItemClickListener(SearchResultsAdapter searchResultsAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = searchResultsAdapter;
        this.position = position;
    }

    @Override // app.ui.click.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        SearchResultClick resultClickCallback;
        int kind = this.kind;
        int position = this.position;
        SearchResultsAdapter searchResultsAdapter = this.adapter;
        // Kind 0 is set on the row and kind 1 on the more button. Each case reads the adapter's
        // callback and does nothing when it is null.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                resultClickCallback = searchResultsAdapter.clickListener;
                if (resultClickCallback != null) {
                    // position was already shifted past the songs header by ResultViewHolder, so
                    // it indexes results.songs directly. It must still be in range when the click
                    // arrives.
                    resultClickCallback.onResultClick(view, position, (Song) searchResultsAdapter.results.songs.get(position));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                resultClickCallback = searchResultsAdapter.clickListener;
                if (resultClickCallback != null) {
                    resultClickCallback.onResultClick(view, position, (Song) searchResultsAdapter.results.songs.get(position));
                    return;
                }
                return;
        }
    }
}
