/*
 * Forwards a debounced tap on a song row, or on that row's extra button, to the adapter's click
 * handler together with the song at the stored index.
 */
package app.search.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.click.DebouncedClickListener;
import app.ui.search.SearchKaraItemClickHandler;
import app.karaoke.model.MidiModel;
import app.karaoke.model.SearchKaraModel;

public final class SearchItemClickListener extends DebouncedClickListener {
    public final int type;
    public final SearchResultAdapter adapter;
    /**
     * Index into the results' songs list, not an adapter position; the song holder passes its
     * position minus the header row.
     */
    public final int position;

    public SearchItemClickListener(SearchResultAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        SearchKaraItemClickHandler callback = adapter.callback;
        // With no handler set the tap is dropped; with one, results must be non-null or
        // checkNotNull throws.
        if (callback != null) {
            SearchKaraModel searchKaraModel = adapter.results;
            Intrinsics.checkNotNull(searchKaraModel);
            callback.onItemClick(v, (MidiModel) searchKaraModel.songs.get(this.position));
        }
    }
}
