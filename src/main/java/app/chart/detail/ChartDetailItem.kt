package app.chart.detail

import app.queue.PlaybackActionListener
import app.ui.base2.MainActivityFragment

/**
 * Header of a song list (shuffle, play all): which screen holds the list, by type. 0 is the chart
 * sound list, 1 an album, artist or genre screen (base.BaseFragment), 2 a my music song page
 * (app.music.MusicPageFragment), any other the recordings and favourites list.
 */
class ChartDetailItem(@JvmField val fragment: MainActivityFragment<*>, @JvmField val type: Int) : PlaybackActionListener
