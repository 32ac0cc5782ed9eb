package app.main.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.sing.SingSongActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeCatalogue;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeFragment;
import com.google.android.material.tabs.TabLayout;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job C4: a tap on a karaoke song, after the interstitial, starts SingSongActivity with its id. */
@RunWith(RobolectricTestRunner.class)
public class ItemOpenCallbackTest {

    @Test
    public void aSongOfTheKaraokeTabOpensToSing() throws Exception {
        MainActivity main = KaraokeCatalogue.startWith(KaraokeCatalogue.ROWS);
        KaraokeFragment tab = (KaraokeFragment) KaraokeCatalogue.current(main);
        ((TabLayout) ((ViewGroup) tab.requireView()).getChildAt(1)).getTabAt(4).select();
        KaraokeCatalogue.await(main, () -> tab.getChildFragmentManager().findFragmentByTag("f4") != null
                && KaraokeCatalogue.rows(tab.getChildFragmentManager().findFragmentByTag("f4").requireView()) > 0);

        // Row 0 is the ad header; the songs follow by title: Apple first.
        View songs = tab.getChildFragmentManager().findFragmentByTag("f4").requireView();
        KaraokeCatalogue.tapRow(main, songs, 1);
        Intent sing = shadowOf(main).getNextStartedActivity();
        assertEquals(SingSongActivity.class.getName(), sing.getComponent().getClassName());
        assertEquals(12L, sing.getLongExtra("Kara-Id", -1));
    }
}
