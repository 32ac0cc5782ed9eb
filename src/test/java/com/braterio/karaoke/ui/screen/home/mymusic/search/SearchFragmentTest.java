/*
 * Checks the local search screen against startMain's three songs. It looks at the unfiltered
 * results first, then narrows by a song title, an artist and an album name, gets an empty result
 * for an unmatched word, and opens an album from its row. search() types into the field and waits
 * for a loaded state that carries that same word, so the previous word's result does not satisfy
 * the wait. A second test types three words in quick succession and checks that the last one is
 * the one searched.
 */
package com.braterio.karaoke.ui.screen.home.mymusic.search;

import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.await;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.clickRow;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.current;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.actions.SearchOpenCallback;
import app.search.SearchMusicModel;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;

import org.junit.Test;

import state.LoadedState;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The local search lists everything first, then finds songs by title, artists and albums by name; a result opens its item. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private static SearchMusicModel search(SearchFragment screen, String term) throws InterruptedException {
        screen.binding.searchEdit.setText(term);
        await(() -> screen.getViewModel().stateHolder.getValue() instanceof LoadedState
                && term.equals(((SearchMusicModel) ((LoadedState) screen.getViewModel().stateHolder.getValue()).data).keyWord));
        // Lets the list take in the new result before the caller reads rows from it.
        ShadowLooper.idleMainLooper();
        return (SearchMusicModel) ((LoadedState) screen.getViewModel().stateHolder.getValue()).data;
    }

    /** The text of the list's first row, laid out as the screen shows it. */
    private static String firstRow(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its visible rows;
        // before layout it has no child to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvNumCat)).getText().toString();
    }

    @Test
    public void findsByTitleArtistAndAlbumAndOpensTheAlbum() throws Exception {
        MainActivity main = startMain(true);
        // Opens the search screen; after the looper runs, the primary navigation fragment is cast
        // to SearchFragment.
        new SearchOpenCallback(main, 1).onFinish(false);
        ShadowLooper.idleMainLooper();
        SearchFragment screen = (SearchFragment) current(main);
        // Before any word: all songs, artists and albums alike.
        await(() -> screen.getViewModel().stateHolder.getValue() instanceof LoadedState);
        SearchMusicModel first = (SearchMusicModel) ((LoadedState) screen.getViewModel().stateHolder.getValue()).data;
        // The three songs are Alpha, Beta and Gamma, the two artists Ann and Bob, and the two
        // albums First and Second.
        assertEquals(3, first.songs.size());
        assertEquals(2, first.artists.size());
        assertEquals(2, first.albums.size());
        SearchMusicModel byTitle = search(screen, "Alp");
        // Only Alpha's title holds Alp.
        assertEquals(1, byTitle.songs.size());
        assertEquals(1, search(screen, "Bob").artists.size());
        // Each section's header counts its own rows: one artist and no album, then the reverse.
        assertEquals("1 artist", firstRow(screen.binding.resultList));
        SearchMusicModel byAlbum = search(screen, "Second");
        assertEquals(1, byAlbum.albums.size());
        assertEquals("1 album", firstRow(screen.binding.resultList));
        // No title, artist or album holds zzz, so all three lists come back empty.
        SearchMusicModel none = search(screen, "zzz");
        assertTrue(none.songs.isEmpty() && none.artists.isEmpty() && none.albums.isEmpty());
        // Searching Second again, after zzz emptied the list, brings the album row back for
        // clickRow. clickRow fails with an AssertionError if no laid-out row shows the text.
        search(screen, "Second");
        clickRow(screen.binding.resultList, "Second");
        assertTrue(current(main) instanceof AlbumDetailFragment);
    }

    @Test
    public void textTypedWhileASearchLoadsIsSearched() throws Exception {
        MainActivity main = startMain(true);
        new SearchOpenCallback(main, 1).onFinish(false);
        ShadowLooper.idleMainLooper();
        SearchFragment screen = (SearchFragment) current(main);
        // Waits for the first results, so the words typed next start from a finished load; this
        // reads getResults rather than the state holder.
        await(() -> screen.getViewModel().getResults().getValue() != null);
        // "A" starts a search; "Al" and "Alp" come while it is still loading.
        screen.binding.searchEdit.setText("A");
        screen.binding.searchEdit.setText("Al");
        screen.binding.searchEdit.setText("Alp");
        // If the words typed during the load were dropped, the results would keep A or Al. The
        // wait would then use up its hundred rounds of 50 ms and the assertions below would fail.
        await(() -> screen.getViewModel().getResults().getValue() != null
                && "Alp".equals(screen.getViewModel().getResults().getValue().keyWord));
        assertEquals("Alp", screen.getViewModel().getResults().getValue().keyWord);
        assertEquals(1, screen.getViewModel().getResults().getValue().songs.size());
    }
}
