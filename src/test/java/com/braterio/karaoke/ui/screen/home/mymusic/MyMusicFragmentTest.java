package com.braterio.karaoke.ui.screen.home.mymusic;

import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.await;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.clickRow;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.current;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorListBindingBase;
import app.music.MyMusicBaseFragment;

import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import state.ErrorState;

/** Jobs E1, E2, E4, E5: the My Music tab, its pages, and the album and artist they open. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicFragmentTest {

    private static RecyclerView page(MyMusicFragment tab, int position) {
        MyMusicBaseFragment<?> page = (MyMusicBaseFragment<?>) tab.getChildFragmentManager().findFragmentByTag("f" + position);
        return ((ErrorListBindingBase) page.getBinding()).recyclerView;
    }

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

    @Test
    public void withoutThePermissionTheTabAsksForItThenOffersTheSettings() throws Exception {
        MainActivity main = startMain(false);
        MyMusicFragment tab = (MyMusicFragment) current(main);
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, tab.getBinding().viewPager.getAdapter());
        // Refused: the next request opens the app's settings.
        tab.requestPermissions();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anAlbumOpensItsDetailWithItsSongs() throws Exception {
        MainActivity main = startMain(true);
        clickRow(page(loadedTab(main), 1), "First");
        AlbumDetailFragment detail = (AlbumDetailFragment) current(main);
        await(() -> detail.getViewModel().stateHolder.getValue() instanceof ErrorState);
        Album album = (Album) ((ErrorState) detail.getViewModel().stateHolder.getValue()).data;
        assertEquals("First", album.getName());
        assertEquals(2, album.getTracks().size());
    }

    @Test
    public void anArtistOpensItsDetailWithItsSongs() throws Exception {
        MainActivity main = startMain(true);
        clickRow(page(loadedTab(main), 2), "Ann");
        ArtistDetailFragment detail = (ArtistDetailFragment) current(main);
        await(() -> detail.getViewModel().stateHolder.getValue() instanceof ErrorState);
        Object artist = ((ErrorState) detail.getViewModel().stateHolder.getValue()).data;
        assertEquals("Ann", ((Artist) artist).getName());
    }
}
