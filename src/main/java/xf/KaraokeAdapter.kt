package xf

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment

/**
 * Pages of a home tab's pager. The karaoke tab shows its catalogue by album, artist and genre,
 * then its favourites and all its songs; the my music tab (a MyMusicFragment host) shows the device's songs,
 * albums, artists and favourites.
 */
class KaraokeAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    private val isMyMusic = host is MyMusicFragment

    private val titles: Array<String> = host.resources.getStringArray(
        if (isMyMusic) R.array.music_tabs else R.array.karaoke_tabs
    )

    override fun getItemCount(): Int = titles.size

    fun getPageTitle(position: Int): String = titles[position]

    override fun createFragment(position: Int): Fragment = if (isMyMusic) {
        when (position) {
            0 -> app.songs.SongListFragment()
            1 -> app.songs.AlbumListFragment()
            2 -> app.songs.ArtistListFragment()
            else -> app.songs.FavoriteListFragment()
        }
    } else {
        when (position) {
            0 -> ui.base.SongListFragment()
            1 -> ui.base.AlbumListFragment()
            2 -> ui.base.ArtistListFragment()
            3 -> ui.base.FavoriteListFragment()
            else -> ui.base.PlaylistListFragment()
        }
    }
}
