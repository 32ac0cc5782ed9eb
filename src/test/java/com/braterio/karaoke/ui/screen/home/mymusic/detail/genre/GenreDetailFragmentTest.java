/*
 * Opens the Pop genre's detail screen on top of the My Music start and checks that the screen's
 * loaded genre holds Pop's songs. The genre id is read from the media store by name and passed to
 * the screen in a bundle together with the name. The test then waits until the view model's state
 * is loaded.
 */
package com.braterio.karaoke.ui.screen.home.mymusic.detail.genre;

import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.await;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.current;
import static com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens.startMain;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import navigation.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A genre's detail screen shows the songs of that genre. */
@RunWith(RobolectricTestRunner.class)
public class GenreDetailFragmentTest {

    @Test
    public void aGenreShowsItsSongs() throws Exception {
        MainActivity main = startMain(true);
        long pop;
        // startMain gives Alpha and Gamma the genre Pop, so this row is there to read.
        try (Cursor c = main.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name = ?", new String[]{"Pop"}, null)) {
            c.moveToFirst();
            pop = c.getLong(0);
        }
        Bundle args = new Bundle();
        args.putLong("genreId", pop);
        args.putString("genreName", "Pop");
        NavigationHelper.findNavController(main).navigate(R.id.genreDetailFragment, args, null);
        // Runs the navigation, so that current() returns the new detail screen.
        ShadowLooper.idleMainLooper();
        GenreDetailFragment detail = (GenreDetailFragment) current(main);
        await(() -> detail.getViewModel().stateHolder.getValue() instanceof state.LoadedState);
        com.braterio.karaoke.model.local.Genre genre = (com.braterio.karaoke.model.local.Genre) ((state.LoadedState) detail.getViewModel().stateHolder.getValue()).data;
        // Of the three songs startMain adds, Alpha and Gamma are Pop and Beta is Rock, hence two.
        assertEquals(2, genre.getSongs().size());
    }
}
