/*
 * Pairs a MainActivity with a Song in two final fields, so both can be passed together as one
 * value.
 */
package app.main.actions;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.activity.main.MainActivity;

public final class ActivitySongPair {
    public final MainActivity activity;
    public final Song song;

    public ActivitySongPair(MainActivity activity, Song song) {
        this.activity = activity;
        this.song = song;
    }
}
