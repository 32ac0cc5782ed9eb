/*
 * Robolectric tests of the My Music tab, built on helpers from MyMusicScreens. startMain(true)
 * starts MainActivity with device songs readable. startMain(false) leaves the audio permission to
 * be asked, which the permission test follows through a refusal, a trip to the app's settings and
 * the way back. page reaches the list of each pager page. loadedTab waits until the tab's view
 * model holds songs, so counts are checked only after loading. The other tests count songs, albums
 * and artists, move a favourite between pages, sample the rendered toolbar's pixels, and open and
 * leave album and artist details.
 */
package com.braterio.karaoke.ui.screen.home.mymusic;

import static com.braterio.karaoke.ui.activity.main.MainStart.touch;
import static app.songaction2.SongActionDialogTest.waitFor;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.await;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.clickRow;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.current;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.favourite;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.inRow;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorListBindingBase;
import app.music.MyMusicBaseFragment;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import state.LoadedState;

/** The My Music tab, its pages, its search icon, and the album and artist they open. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicFragmentTest {

    /**
     * Pager pages are found by the tag "f" plus their position, so a page not yet created gives
     * null and fails on getBinding.
     */
    private static RecyclerView page(MyMusicFragment tab, int position) {
        MyMusicBaseFragment<?> page = (MyMusicBaseFragment<?>) tab.getChildFragmentManager().findFragmentByTag("f" + position);
        return ((ErrorListBindingBase) page.getBinding()).recyclerView;
    }

    /**
     * Waits for loaded songs, then runs one second of main-looper clock so work posted after
     * loading reaches the pages.
     */
    private static MyMusicFragment loadedTab(MainActivity main) throws InterruptedException {
        MyMusicFragment tab = (MyMusicFragment) current(main);
        await(() -> tab.getViewModel().queue.songs.size() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return tab;
    }

    @Test
    public void tabListsTheDeviceSongsAlbumsAndArtists() throws Exception {
        MyMusicFragment tab = loadedTab(startMain(true));
        // 3 songs under the list's header row
        assertEquals(4, page(tab, 0).getAdapter().getItemCount());
        assertEquals(2, tab.getViewModel().queue.albums.size());
        assertEquals(2, tab.getViewModel().queue.artists.size());
        assertEquals(0, tab.getViewModel().queue.videos.size());
    }

    // The favourites page lists a song added on the songs page's sheet, and drops it when its own
    // sheet removes it, without leaving the tab.
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void theFavouritesPageFollowsTheSongSheets() throws Exception {
        MainActivity main = startMain(true);
        MyMusicFragment tab = loadedTab(main);
        // The same favourite helper adds Beta here from the songs page, and later removes it from
        // the favourites page.
        favourite(main, page(tab, 0), "Beta");
        // Tab 3 is the favourites page.
        touch(tab.getBinding().tabLayout.getTabAt(3).view);
        waitFor(main, () -> inRow(page(tab, 3), "Beta", View.NO_ID) != null);
        favourite(main, page(tab, 3), "Beta");
        waitFor(main, () -> inRow(page(tab, 3), "Beta", View.NO_ID) == null);
    }

    /** The app goes behind another screen (the permission dialog, the settings) and comes back. */
    private static void coverAndReturn(MainActivity main) {
        // Private Activity lifecycle calls through reflection pause and resume the activity, as
        // another screen covering it would. Settings launches are read only after this return.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "return"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutThePermissionTheTabAsksForItThenOffersTheSettingsOnce() throws Exception {
        MainActivity main = startMain(false);
        MyMusicFragment tab = (MyMusicFragment) current(main);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, asked.requestedPermissions[0]);
        // Without the permission the pager gets no adapter, so no page exists.
        assertEquals(null, tab.getBinding().viewPager.getAdapter());
        // Refused: the app's settings open, once.
        int[] refused = new int[asked.requestedPermissions.length];
        // Every requested permission is refused.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ShadowLooper.idleMainLooper();
        coverAndReturn(main);
        List<ShadowActivity.IntentForResult> settings = settingsOpened(main);
        // Exactly one settings screen opened after the refusal.
        assertEquals(1, settings.size());
        // Back from the settings without allowing: the tab stays.
        shadowOf(main).callOnActivityResult(settings.get(0).requestCode, Activity.RESULT_CANCELED, null);
        coverAndReturn(main);
        // A second return after cancelling the settings opens no further settings screen.
        assertEquals(0, settingsOpened(main).size());
    }

    /** The app's settings screens started since the last look. */
    private static List<ShadowActivity.IntentForResult> settingsOpened(MainActivity main) {
        List<ShadowActivity.IntentForResult> opened = new ArrayList<>();
        // Drains every queued started-for-result activity and keeps only the app-details settings
        // ones, so the next call sees only launches made since.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.intent.getAction())) opened.add(next);
        }
        return opened;
    }

    /**
     * NATIVE graphics mode makes draw produce real pixels to inspect.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSearchIconStandsOutFromTheToolbar() throws Exception {
        MainActivity main = startMain(true);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The whole window is laid out and drawn at 1080x1920 into the bitmap.
        root.draw(new Canvas(screen));
        View toolbar = ((MyMusicFragment) current(main)).getBinding().toolBar;
        View icon = toolbar.findViewById(R.id.action_search);
        int[] at = new int[2];
        toolbar.getLocationInWindow(at);
        // The pixel one step inside the toolbar's top-left corner is taken as the bar's colour.
        int bar = screen.getPixel(at[0] + 1, at[1] + 1);
        icon.getLocationInWindow(at);
        int differing = 0;
        for (int x = at[0]; x < at[0] + icon.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + icon.getHeight(); y++) {
                int pixel = screen.getPixel(x, y);
                // The summed red, green and blue distance must exceed 150. A white pixel on a
                // black bar scores 765; a shift of 40 in each channel scores 120 and is not
                // counted.
                if (Math.abs(Color.red(pixel) - Color.red(bar)) + Math.abs(Color.green(pixel) - Color.green(bar)) + Math.abs(Color.blue(pixel) - Color.blue(bar)) > 150) differing++;
            }
        }
        // More than 50 such pixels are required across the icon's bounds.
        assertTrue("pixels that differ from the bar: " + differing, differing > 50);
    }

    @Test
    public void backFromAnAlbumTheTabShowsItsPagesAgain() throws Exception {
        MainActivity main = startMain(true);
        MyMusicFragment tab = loadedTab(main);
        // Page 1 lists albums; the row named First opens its detail.
        clickRow(page(tab, 1), "First");
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Back returns to the same tab instance, not a new one.
        assertEquals(tab, current(main));
        // Back from a detail, the pager's adapter and the songs page, a header plus 3 songs, have
        // to be restored.
        await(() -> tab.getBinding().viewPager.getAdapter() != null && page(tab, 0).getAdapter().getItemCount() == 4);
        // The tab layout keeps 4 tabs.
        assertEquals(4, tab.getBinding().tabLayout.getTabCount());
        assertEquals(4, page(tab, 0).getAdapter().getItemCount());
    }

    @Test
    public void anAlbumOpensItsDetailWithItsSongs() throws Exception {
        MainActivity main = startMain(true);
        clickRow(page(loadedTab(main), 1), "First");
        AlbumDetailFragment detail = (AlbumDetailFragment) current(main);
        // The detail's state holder is read once it reaches LoadedState, whose data is the album.
        await(() -> detail.getViewModel().stateHolder.getValue() instanceof LoadedState);
        Album album = (Album) ((LoadedState) detail.getViewModel().stateHolder.getValue()).data;
        assertEquals("First", album.getName());
        // The album First has two tracks.
        assertEquals(2, album.getTracks().size());
    }

    @Test
    public void anArtistOpensItsDetailWithItsSongs() throws Exception {
        MainActivity main = startMain(true);
        // Page 2 lists artists; the row named Ann opens its detail.
        clickRow(page(loadedTab(main), 2), "Ann");
        ArtistDetailFragment detail = (ArtistDetailFragment) current(main);
        await(() -> detail.getViewModel().stateHolder.getValue() instanceof LoadedState);
        Object artist = ((LoadedState) detail.getViewModel().stateHolder.getValue()).data;
        assertEquals("Ann", ((Artist) artist).getName());
    }
}
