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

/** The karaoke tab lists the rows of `kara` by album, artist, genre, favourite and song. */
@RunWith(RobolectricTestRunner.class)
public class KaraokeFragmentTest {

    private static View page(KaraokeFragment tab, int position) {
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("f" + position);
        return page.requireView();
    }

    @Test
    public void aFreshInstallListsTheShippedCatalogueUnderTheTitleOfEachPage() throws Exception {
        MainActivity main = KaraokeCatalogue.start();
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
        assertEquals(3, KaraokeCatalogue.rows(page(tab, 0)));  // Rain Days, Blue Garage
        assertEquals(3, KaraokeCatalogue.rows(page(tab, 1)));  // Mira Lane, Oskar Finch
        assertEquals(3, KaraokeCatalogue.rows(page(tab, 2)));  // Pop, Folk
        assertEquals(4, KaraokeCatalogue.rows(page(tab, 4)));  // Lantern Street, Paper Boats, Tin Robot Dance
        // No song is a favourite yet: that page's error view (image and message) shows instead of the list.
        assertEquals(0, KaraokeCatalogue.rows(page(tab, 3)));
        assertEquals(View.VISIBLE, ((View) page(tab, 3).findViewById(R.id.imError).getParent()).getVisibility());
    }

    @Test
    public void aSecondStartInsertsNothing() throws Exception {
        MainActivity first = KaraokeCatalogue.start();
        KaraokeFragment firstTab = (KaraokeFragment) KaraokeCatalogue.current(first);
        KaraokeCatalogue.await(first, () -> firstTab.getViewModel().getSongLists().songs.size() == 3);
        first.finish();
        KaraokeCatalogue.idle(first);

        MainActivity second = KaraokeCatalogue.start();
        KaraokeFragment tab = (KaraokeFragment) KaraokeCatalogue.current(second);
        KaraokeCatalogue.await(second, () -> tab.getChildFragmentManager().findFragmentByTag("f4") != null
                && KaraokeCatalogue.rows(page(tab, 4)) > 0);
        assertEquals(4, KaraokeCatalogue.rows(page(tab, 4)));
    }
}
