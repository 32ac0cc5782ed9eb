package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.queue.QueueAdapter
import app.queue.QueueItemListener
import java.util.Collections

/**
 * Touch handling of the queue list: a row dragged by its handle moves in the list and, once dropped,
 * is reported as moved and the moved rows are bound again; a row swiped aside is reported like a
 * long press, which removes it.
 */
class QueueTouchCallback(private val listener: QueueItemListener) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END) {

    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    // Drags start from the row's handle only (DragTouchListener), not from a long press.
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        val adapter = recyclerView.adapter as QueueAdapter
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        if (dragFrom == RecyclerView.NO_POSITION) dragFrom = from
        dragTo = to
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) listener.onItemLongClick(position, viewHolder.itemView)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (dragFrom != RecyclerView.NO_POSITION && dragFrom != dragTo) {
            listener.onItemMoved(dragFrom, dragTo)
            // The moved rows are bound again, so their click listeners hold their new indices.
            recyclerView.adapter?.notifyItemRangeChanged(minOf(dragFrom, dragTo), Math.abs(dragFrom - dragTo) + 1)
        }
        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }
}
