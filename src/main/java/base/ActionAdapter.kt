package base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: the rows' items and the callback a row click reports to.
 * Subclasses lay the items out (some add a header row) and bind them through their holders.
 */
abstract class ActionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Any?>()

    @JvmField
    var itemClickCallback: OnItemClickCallback? = null

    override fun getItemCount(): Int = items.size

    /** Replaces the items and redraws the list. */
    fun submitList(list: Collection<*>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: Collection<*>?) = submitList(list)
}
