/*
 * Handles a debounced tap on an artist or playlist row by asking the main activity, reached
 * through the click handler's fragment, to open that category by its name. The type picks the
 * first argument to openCategory: 0 for artist rows and 1 for everything else. Nothing happens
 * while the adapter has no click handler.
 */
package app.search.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.click.DebouncedClickListener;
import app.ui.search.SearchKaraItemClickHandler;
import app.karaoke.model.KaraCateModel;

public final class SearchSongClickListener extends DebouncedClickListener {
    // 0: item from the artists section, anything else: item from the playlists section
    public final int type;
    public final SearchResultAdapter adapter;
    public final KaraCateModel item;

    public SearchSongClickListener(SearchResultAdapter adapter, int index, KaraCateModel item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        SearchKaraItemClickHandler callback = adapter.callback;
        if (callback != null) {
            // The item was captured when the row was bound, so the tap opens the entry shown at
            // that time even if results change afterwards.
            Intrinsics.checkNotNullParameter(item, "item");
            switch (type) {
                case 0:
                    callback.fragment.getMainActivity().openCategory(0, item.name);
                    break;
                default:
                    callback.fragment.getMainActivity().openCategory(1, item.name);
                    break;
            }
        }
    }
}
