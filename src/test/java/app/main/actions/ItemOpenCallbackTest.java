package app.main.actions;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.braterio.karaoke.ui.activity.sing.SingSongActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeCatalogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a karaoke song, after the interstitial, starts SingSongActivity with its id. */
@RunWith(RobolectricTestRunner.class)
public class ItemOpenCallbackTest {

    @Test
    public void aSongOfTheKaraokeTabOpensToSing() throws Exception {
        // Row 0 is the ad header; the songs follow by title: Lantern Street first.
        Intent sing = KaraokeCatalogue.tapSong(1);
        assertEquals(SingSongActivity.class.getName(), sing.getComponent().getClassName());
        assertEquals(1L, sing.getLongExtra("Kara-Id", -1));
    }
}
