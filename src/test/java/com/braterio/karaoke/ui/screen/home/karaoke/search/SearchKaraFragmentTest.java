package com.braterio.karaoke.ui.screen.home.karaoke.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.main.MainStart;
import com.braterio.karaoke.ui.activity.sing.SingSongActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailFragment;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeCatalogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The karaoke search finds songs by title and albums by name; a found album opens its songs. */
@RunWith(RobolectricTestRunner.class)
public class SearchKaraFragmentTest {

    /** Opens the karaoke search as SearchOpenCallback kind 0 does (MainScreenTest covers the toolbar's search). */
    private static SearchKaraFragment openSearch(MainActivity main) throws Exception {
        ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container))
                .getNavController().navigate(R.id.searchKaraFragment);
        KaraokeCatalogue.idle(main);
        SearchKaraFragment search = (SearchKaraFragment) KaraokeCatalogue.current(main);
        // The first search (no text yet) finds nothing; it must end before typing starts another.
        KaraokeCatalogue.await(main, () -> search.getResultAdapter().results != null);
        return search;
    }

    private static void type(MainActivity main, SearchKaraFragment search, String text, boolean found) throws Exception {
        ((EditText) search.requireView().findViewById(R.id.edSearch)).setText(text);
        KaraokeCatalogue.await(main, () -> search.getResultAdapter().results != null
                && text.equals(search.getResultAdapter().results.keyWord)
                && found == (search.getResultAdapter().getItemCount() > 0));
    }

    @Test
    public void aTitleFindsItsSongAndAnUnknownTextFindsNothing() throws Exception {
        MainActivity main = KaraokeCatalogue.start();
        SearchKaraFragment search = openSearch(main);

        type(main, search, "Lan", true);
        // songs header, Lantern Street (no album holds the word)
        assertEquals(1, search.getResultAdapter().results.songs.size());
        assertEquals(0, search.getResultAdapter().results.artists.size());
        assertEquals(2, KaraokeCatalogue.rows(search.requireView()));

        type(main, search, "xyz", false);
        assertEquals(0, KaraokeCatalogue.rows(search.requireView()));
    }

    @Test
    public void textTypedWhileASearchLoadsIsSearched() throws Exception {
        MainActivity main = KaraokeCatalogue.start();
        SearchKaraFragment search = openSearch(main);
        // "L" starts a search; "La" and "Lan" come while it is still loading.
        EditText edit = search.requireView().findViewById(R.id.edSearch);
        edit.setText("L");
        edit.setText("La");
        edit.setText("Lan");
        KaraokeCatalogue.await(main, () -> "Lan".equals(search.getResultAdapter().results.keyWord));
        assertEquals("Lan", search.getResultAdapter().results.keyWord);
        assertEquals(1, search.getResultAdapter().results.songs.size());
    }

    @Test
    public void aFoundSongOpensToSing() throws Exception {
        MainActivity main = KaraokeCatalogue.start();
        SearchKaraFragment search = openSearch(main);
        type(main, search, "Paper", true);

        // Row 0 is the songs header.
        KaraokeCatalogue.tapRow(main, search.requireView(), 1);
        Intent sing = shadowOf(main).getNextStartedActivity();
        assertEquals(SingSongActivity.class.getName(), sing.getComponent().getClassName());
        assertEquals(2L, sing.getLongExtra("Kara-Id", -1));
    }

    @Test
    public void aFoundAlbumOpensItsSongs() throws Exception {
        MainActivity main = KaraokeCatalogue.start();
        SearchKaraFragment search = openSearch(main);
        type(main, search, "rain", true);

        // Row 0 is the albums header (no title holds the word), row 1 the album Rain Days: a finger on it.
        RecyclerView list = search.requireView().findViewById(R.id.recyclerView);
        assertEquals("1 album", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNumCat)).getText().toString());
        MainStart.touch(list.findViewHolderForAdapterPosition(1).itemView);
        KaraokeCatalogue.idle(main);
        KaraCategoryDetailFragment detail = (KaraCategoryDetailFragment) KaraokeCatalogue.current(main);
        KaraokeCatalogue.await(main, () -> KaraokeCatalogue.rows(detail.requireView()) > 0);
        assertEquals("[Lantern Street, Paper Boats]", KaraokeCatalogue.titles(detail.requireView()));
    }
}
