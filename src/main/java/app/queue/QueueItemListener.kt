package app.queue

import android.view.View

/** What the player panel's queue list reports: a row tapped, a row removed, a row dragged. */
interface QueueItemListener {
    fun onItemClick(pos: Int, v: View)

    fun onItemLongClick(pos: Int, v: View)

    /** A row dragged from position from and dropped at position to; nothing by default. */
    fun onItemMoved(from: Int, to: Int) {}
}
