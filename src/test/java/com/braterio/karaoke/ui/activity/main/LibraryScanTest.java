/*
 * Checks that MainViewModel.refreshSongs reaches a SuccessState holding the media store's songs,
 * using the MyMusicScreens helpers to start MainActivity and to wait for that state.
 */
package com.braterio.karaoke.ui.activity.main;

import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.await;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.startMain;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import state.SuccessState;

/** The library scan (MainViewModel.refreshSongs) reads the media store's songs. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScanTest {

    @Test
    public void refreshLoadsTheMediaStoreSongs() throws Exception {
        MainActivity main = startMain(true);
        MainViewModel viewModel = main.getViewModel();
        viewModel.refreshSongs();
        // Nothing in this class adds songs, so the three expected come from what startMain(true)
        // prepares.
        await(() -> viewModel.getMainState().getValue() instanceof SuccessState);
        assertEquals(3, ((List<?>) ((SuccessState) viewModel.getMainState().getValue()).data).size());
    }
}
