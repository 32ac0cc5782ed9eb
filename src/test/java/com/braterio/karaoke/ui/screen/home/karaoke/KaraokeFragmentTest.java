package com.braterio.karaoke.ui.screen.home.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job C1: the karaoke tab lists the rows of `kara` by album, artist, genre, favourite and song. */
@RunWith(RobolectricTestRunner.class)
public class KaraokeFragmentTest {

    private static View page(KaraokeFragment tab, int position) {
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("f" + position);
        return page.requireView();
    }

    @Test
    public void theTabListsTheRowsUnderTheTitleOfEachPage() throws Exception {
        MainActivity main = KaraokeCatalogue.startWith(KaraokeCatalogue.ROWS);
        KaraokeFragment tab = (KaraokeFragment) KaraokeCatalogue.current(main);
        KaraokeCatalogue.await(main, () -> tab.getChildFragmentManager().findFragmentByTag("f4") != null
                && KaraokeCatalogue.rows(page(tab, 4)) > 0);

        TabLayout tabs = (TabLayout) ((android.view.ViewGroup) tab.requireView()).getChildAt(1);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(tabs.getTabAt(i).getText());
        }
        assertEquals("Albums,Artists,Genres,Favorites,Songs", String.join(",", titles));
        // Each list has an ad header row above its items.
        assertEquals(3, KaraokeCatalogue.rows(page(tab, 0)));  // North, South
        assertEquals(3, KaraokeCatalogue.rows(page(tab, 1)));  // Ann, Bob
        assertEquals(3, KaraokeCatalogue.rows(page(tab, 2)));  // Pop, Rock
        assertEquals(2, KaraokeCatalogue.rows(page(tab, 3)));  // Apple
        assertEquals(4, KaraokeCatalogue.rows(page(tab, 4)));  // Apple, Mango, Zebra
    }

    @Test
    public void anEmptyCatalogueShowsEachPageEmpty() throws Exception {
        MainActivity main = KaraokeCatalogue.startWith(new String[0][]);
        KaraokeFragment tab = (KaraokeFragment) KaraokeCatalogue.current(main);
        KaraokeCatalogue.await(main, () -> tab.getViewModel().isError.getValue() == Boolean.TRUE);

        assertEquals(Boolean.TRUE, tab.getViewModel().isError.getValue());
        for (int i = 0; i < 5; i++) {
            assertEquals(0, KaraokeCatalogue.rows(page(tab, i)));
        }
        // The page's error view (image and message) shows instead of the list.
        assertEquals(View.VISIBLE, ((View) page(tab, 4).findViewById(R.id.imError).getParent()).getVisibility());
    }
}
