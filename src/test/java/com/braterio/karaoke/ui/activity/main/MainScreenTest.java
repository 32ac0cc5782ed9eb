/*
 * Starts MainActivity with MainStart.start() and moves between screens with MainStart's tab,
 * current, host and touch helpers. Toolbar menu items are fired with performIdentifierAction.
 * Results are read from the current fragment's type, the grid's span count, the Kara_pref
 * preferences and the exit dialog's state. A StandInServer over a temporary directory runs for the
 * whole class.
 */
package com.braterio.karaoke.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Menu;
import android.view.SubMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.screen.home.chart.ChartFragment;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeFragment;
import com.braterio.karaoke.ui.screen.home.karaoke.search.SearchKaraFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.search.SearchFragment;
import com.braterio.karaoke.ui.screen.home.profile.ProfileFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import click.ExitAppDialog;
import standin.StandInServer;

/** The tabs, the exit dialog on a tab root, the grid size, search from the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(Files.createTempDirectory("standin").toFile());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads the toolbar menu from the fragment's own view, so each tab's menu is checked as that
     * fragment set it up.
     */
    private static Menu toolbarMenu(Fragment fragment) {
        return ((Toolbar) fragment.requireView().findViewById(R.id.toolBar)).getMenu();
    }

    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        // A full second of looper time lets the back handling finish, whether it pops a screen or
        // shows the exit dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void tabsSwitchBetweenTheirScreens() throws Exception {
        MainActivity activity = MainStart.start();
        // KaraokeFragment is the first screen after start, and each tab call must swap the current
        // fragment to match.
        assertTrue(MainStart.current(activity) instanceof KaraokeFragment);
        MainStart.tab(activity, R.id.chartFragment);
        assertTrue(MainStart.current(activity) instanceof ChartFragment);
        MainStart.tab(activity, R.id.myMusicFragment);
        assertTrue(MainStart.current(activity) instanceof MyMusicFragment);
        MainStart.tab(activity, R.id.profileFragment);
        assertTrue(MainStart.current(activity) instanceof ProfileFragment);
        // The bottom navigation's selected item follows the last tab chosen.
        assertEquals(R.id.profileFragment, activity.binding.navigation.getSelectedItemId());
    }

    /**
     * Back on a tab's root of a 360 x 640 dp phone (text laid out as a device does), natives off: the
     * exit dialog's buttons have their full height.
     */
    private static ExitAppDialog exitDialog(MainActivity activity) {
        back(activity);
        // The dialog is looked up under the Exit-App tag in the host's child fragment manager, not
        // in the activity's.
        ExitAppDialog dialog = (ExitAppDialog) MainStart.host(activity).getChildFragmentManager().findFragmentByTag("Exit-App");
        // With the calling test's phone qualifiers and native graphics mode, views are really
        // measured, so a button squeezed below its minimum height fails here.
        assertTrue(dialog.binding.positiveButton.getHeight() >= dialog.binding.positiveButton.getMinimumHeight());
        assertTrue(dialog.binding.negativeButton.getHeight() >= dialog.binding.negativeButton.getMinimumHeight());
        return dialog;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backOnATabRootAsksAndExitClosesTheApp() throws Exception {
        MainActivity activity = MainStart.start();
        // Touching negativeButton ends the app, so the activity is finishing right after.
        MainStart.touch(exitDialog(activity).binding.negativeButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelOnTheExitDialogStays() throws Exception {
        MainActivity activity = MainStart.start();
        ExitAppDialog dialog = exitDialog(activity);
        // Touching positiveButton removes the dialog and leaves the activity running.
        MainStart.touch(dialog.binding.positiveButton);
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void gridSizeSetsTheColumnsOfTheChartTab() throws Exception {
        MainActivity activity = MainStart.start();
        MainStart.tab(activity, R.id.chartFragment);
        Fragment chart = MainStart.current(activity);
        SubMenu sizes = toolbarMenu(chart).findItem(R.id.action_grid_size).getSubMenu();
        // Choosing action_grid_3 sets the span count, the checked item and Key_Column in Kara_pref
        // to 3.
        sizes.performIdentifierAction(R.id.action_grid_3, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView list = chart.requireView().findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(sizes.findItem(R.id.action_grid_3).isChecked());
        // The default of 0 makes a missing key fail the check rather than match.
        assertEquals(3, activity.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getInt("Key_Column", 0));
    }

    @Test
    public void gridSizeOnTheKaraokeTabIsStoredAndChecked() throws Exception {
        MainActivity activity = MainStart.start();
        Fragment karaoke = MainStart.current(activity);
        SubMenu sizes = toolbarMenu(karaoke).findItem(R.id.action_grid_size).getSubMenu();
        // On the karaoke tab, only the stored column count and the checked item are asserted, not
        // the layout.
        sizes.performIdentifierAction(R.id.action_grid_1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getInt("Key_Column", 0));
        assertTrue(sizes.findItem(R.id.action_grid_1).isChecked());
    }

    @Test
    public void searchOnTheKaraokeTabOpensKaraokeSearchAndBackReturns() throws Exception {
        MainActivity activity = MainStart.start();
        toolbarMenu(MainStart.current(activity)).performIdentifierAction(R.id.action_search, 0);
        // Five seconds of looper time let the navigation to the search screen finish before the
        // check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(MainStart.current(activity) instanceof SearchKaraFragment);
        // Back from the search screen returns to KaraokeFragment rather than raising the exit
        // dialog.
        back(activity);
        assertTrue(MainStart.current(activity) instanceof KaraokeFragment);
    }

    @Test
    public void searchOnTheMyMusicTabOpensLocalSearch() throws Exception {
        MainActivity activity = MainStart.start();
        MainStart.tab(activity, R.id.myMusicFragment);
        // The same search item on the My Music tab opens SearchFragment instead of the karaoke
        // search.
        toolbarMenu(MainStart.current(activity)).performIdentifierAction(R.id.action_search, 0);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(MainStart.current(activity) instanceof SearchFragment);
    }
}
