package app.queue;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import h1.ViewAnimators;
import h1.ViewDirections;

import java.util.WeakHashMap;

import app.main.actions.ActivityHolder;

import sa.Intrinsics;

/**
 * Touch listener on the queue drag handle that starts an ItemTouchHelper drag for its row.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final SongListAdapter owner;
    public final SongViewHolder holder;

    public DragTouchListener(SongListAdapter songListAdapter, SongViewHolder songViewHolder) {
        this.owner = songListAdapter;
        this.holder = songViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultViewType = SongViewHolder.DEFAULT_VIEW_TYPE;
        SongListAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        ActivityHolder activityHolder = owner.dragCallback;
        if (activityHolder != null) {
            // The position is stored on the activity before the drag starts. It can be
            // RecyclerView.NO_POSITION (-1) while a layout is pending.
            int adapterPosition = holder.getAdapterPosition();
            MainActivity mainActivity = activityHolder.activity;
            mainActivity.lastIndex = adapterPosition;
            ItemTouchHelper itemTouchHelper = mainActivity.itemTouchHelper;
            if (itemTouchHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                throw null;
            }
            // start dragging the touched row
            RecyclerView recyclerView = itemTouchHelper.mRecyclerView;
            WeakHashMap weakHashMap = ViewAnimators.animatorMap;
            ViewDirections.getLayoutDirection(recyclerView);
            // These are the same steps as ItemTouchHelper.startDrag. A holder whose view is not a
            // child of the helper's RecyclerView is only logged.
            if (holder.itemView.getParent() != itemTouchHelper.mRecyclerView) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                // A fresh velocity tracker and zeroed deltas make the drag start from the touch
                // point.
                itemTouchHelper.mVelocityTracker = VelocityTracker.obtain();
                itemTouchHelper.mDy = 0.0F;
                itemTouchHelper.mDx = 0.0F;
                // 2 is ItemTouchHelper.ACTION_STATE_DRAG.
                itemTouchHelper.select(holder, 2);
            }
        }
        return true;
    }
}
