package base

import android.view.View

/**
 * What a list screen does when a row (or a button in it) is clicked: the item's index in the
 * adapter's items, the clicked view and the item.
 */
fun interface OnItemClickCallback {
    fun onItemClick(position: Int, view: View, item: Any?)
}
