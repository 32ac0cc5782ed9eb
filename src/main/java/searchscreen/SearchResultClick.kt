package searchscreen

import android.view.View
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import com.braterio.karaoke.ui.screen.home.mymusic.search.SearchFragment

/**
 * What a tap on a found song does on the local search screen: the row plays the found songs from
 * that one, its more button opens the song's actions. The album and artist rows reach the
 * fragment through it too (SearchResultClickListener).
 */
class SearchResultClick(val fragment: SearchFragment) {

    fun onResultClick(view: View, position: Int, song: Song) {
        val activity = fragment.mainActivity
        if (view.id == R.id.btMore) {
            MainActivity.showSongActions(activity, song, DetailCateFrom.SongList)
        } else {
            @Suppress("UNCHECKED_CAST")
            val songs = ArrayList(fragment.viewModel.results.value?.songs as List<Song>? ?: listOf(song))
            activity.playFromIndex(position, songs)
        }
    }
}
