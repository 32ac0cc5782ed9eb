/*
 * Starts a drag of a queue row when its handle is touched, using the ItemTouchHelper held by
 * MainActivity. Before the drag starts, it stores the row's adapter position in the activity's
 * lastIndex.
 */
package app.queue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import app.main.actions.ActivityHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Supplies dragCallback; when that is null the touch is still consumed but no drag starts.
     */
    public final SongListAdapter owner;
    public final SongViewHolder holder;

    public DragTouchListener(SongListAdapter songListAdapter, SongViewHolder songViewHolder) {
        this.owner = songListAdapter;
        this.holder = songViewHolder;
    }

    /**
     * Runs for every motion event on the handle, not only the press, and returns true so the view
     * never falls back to its own click or long-press handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultViewType = SongViewHolder.DEFAULT_VIEW_TYPE;
        SongListAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        ActivityHolder activityHolder = owner.dragCallback;
        if (activityHolder != null) {
            int adapterPosition = holder.getAdapterPosition();
            MainActivity mainActivity = activityHolder.activity;
            mainActivity.lastIndex = adapterPosition;
            ItemTouchHelper itemTouchHelper = mainActivity.itemTouchHelper;
            // itemTouchHelper is a late-initialized activity field; a touch before it is set
            // throws UninitializedPropertyAccessException.
            if (itemTouchHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                throw null;
            }
            // start dragging the touched row
            itemTouchHelper.startDrag(holder);
        }
        return true;
    }
}
