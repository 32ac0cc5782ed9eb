/*
 * Starts the app through KaraokeCatalogue, waits for the karaoke tab's albums page to fill, taps
 * the first album and checks that the detail screen lists exactly that album's two songs.
 */
package com.braterio.karaoke.ui.screen.home.karaoke.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeCatalogue;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on an album of the karaoke tab shows that album's songs. */
@RunWith(RobolectricTestRunner.class)
public class KaraCategoryDetailFragmentTest {

    @Test
    public void anAlbumShowsItsSongs() throws Exception {
        MainActivity main = KaraokeCatalogue.start();
        KaraokeFragment tab = (KaraokeFragment) KaraokeCatalogue.current(main);
        // Page tag f0 is the albums page; its fragment and its rows must both exist before a row
        // can be tapped.
        KaraokeCatalogue.await(main, () -> tab.getChildFragmentManager().findFragmentByTag("f0") != null
                && KaraokeCatalogue.rows(tab.getChildFragmentManager().findFragmentByTag("f0").requireView()) > 0);

        // Row 0 is the ad header; row 1 is the first album, Rain Days.
        KaraokeCatalogue.tapRow(main, tab.getChildFragmentManager().findFragmentByTag("f0").requireView(), 1);
        // tapRow idles after the click, so navigation has finished and current returns the detail
        // screen.
        KaraCategoryDetailFragment detail = (KaraCategoryDetailFragment) KaraokeCatalogue.current(main);
        View screen = detail.requireView();
        KaraokeCatalogue.await(main, () -> KaraokeCatalogue.rows(screen) > 0);

        // titles collects into a TreeSet, so the check does not depend on the list's row order.
        assertEquals("[Lantern Street, Paper Boats]", KaraokeCatalogue.titles(screen));
    }
}
