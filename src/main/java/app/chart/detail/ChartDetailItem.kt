package app.chart.detail

import app.queue.PlaybackActionListener
import app.ui.base2.MainActivityFragment

/**
 * Header of a song list (shuffle, play all): which screen holds the list, by type. 0 is the chart
 * sound list, 1 a my music page, 2 the my music songs page, any other the recordings and
 * favourites list.
 */
class ChartDetailItem(@JvmField val fragment: MainActivityFragment<*>, @JvmField val type: Int) : PlaybackActionListener
