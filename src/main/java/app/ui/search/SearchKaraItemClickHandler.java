/*
 * Handles a tap on a search result by asking the main activity to show an ad. It passes a callback
 * that opens the item's song id.
 */
package app.ui.search;

import android.view.View;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraFragment;

import app.karaoke.model.MidiModel;

import app.main.actions.ItemOpenCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKaraItemClickHandler {
    public final SearchKaraFragment fragment;

    public SearchKaraItemClickHandler(SearchKaraFragment searchKaraFragment) {
        this.fragment = searchKaraFragment;
    }

    public final void onItemClick(View view, MidiModel item) {
      MainActivity activity = this.fragment.getMainActivity();
      Long songId = item.songId;
      // A null song id throws here, so no ad is requested and no open callback is built.
      Intrinsics.checkNotNull(songId);
      activity.loadAndShowAd(new ItemOpenCallback(activity, songId));
   }
}
