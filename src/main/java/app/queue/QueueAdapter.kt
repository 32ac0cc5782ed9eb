package app.queue

import app.prefs.PrefsStore
import base.OnItemClickCallback

/**
 * The player panel's queue list: SongListAdapter in queue mode (no header row, a drag handle on
 * each row, the row stored under Key_CurSong highlighted while highlightCurrent is set). A tapped
 * row goes to itemListener.
 */
class QueueAdapter(settings: PrefsStore, highlightCurrent: Boolean) : SongListAdapter(settings, highlightCurrent) {
    var itemListener: QueueItemListener? = null

    /** The activity's hook on a row update: position, old position, song, view holder. */
    var onItemUpdate: (Int, Int, Any?, Any?) -> Unit = { _, _, _, _ -> }

    init {
        itemClickCallback = OnItemClickCallback { position, view, _ -> itemListener?.onItemClick(position, view) }
    }

    override fun isQueueMode(): Boolean = true

    /** Shows songs, a copy, so later changes to the caller's list do not reach the rows. */
    fun updateItems(songs: List<*>) {
        submitList(ArrayList(songs))
    }
}
