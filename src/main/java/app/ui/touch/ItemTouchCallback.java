/*
 * Helpers for dragging and swiping RecyclerView items. They compute an auto-scroll step while a
 * dragged item lies beyond the list edge, lift and offset the dragged view, and restore it
 * afterwards. drawItem saves the view's original elevation in a view tag the first time it lifts
 * it, and clearView reads that tag back and removes it.
 */
package app.ui.touch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y_2;

import com.applovin.sdk.R;

import compat.ViewElevation;
import compat.ViewRegistry;

import java.util.WeakHashMap;

import reorder.Callbacks;

public final class ItemTouchCallback {

    public Boolean selected;
    public static final y_2 sDragScrollInterpolator = new y_2(0);

    public static final y_2 sSwipeInterpolator = new y_2(1);

    /**
     * A value of -1 means not yet loaded; interpolateScroll reads it from resources on first use.
     */
    public int maxDragScrollPerFrame;
    public final Callbacks callbacks;

    public ItemTouchCallback(Callbacks callbacks) {

        this.maxDragScrollPerFrame = - 1;
        this.selected = false;
        this.callbacks = callbacks;
    }

    // The scroll step grows with how far the item is dragged out of bounds and with how long the drag has lasted.
    public final int interpolateScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long elapsedMs) {
        if (this.maxDragScrollPerFrame == -1) {
            this.maxDragScrollPerFrame = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        // The out-of-bounds share of the view size is capped at 1, shaped by the swipe
        // interpolator, scaled by the per-frame maximum and given the sign of outOfBounds.
        int signum = (int) (this.maxDragScrollPerFrame * sSwipeInterpolator.getInterpolation(Math.min(1.0f, (Math.abs(outOfBounds) * 1.0f) / viewSize)) * Math.signum(outOfBounds));
        // Time ramps linearly to 1 over 2000 ms; for example 500 ms gives 0.25 before the drag
        // interpolator is applied.
        float timeRatio = elapsedMs > 2000 ? 1.0f : elapsedMs / 2000.0f;
        int interpolation = (int) (sDragScrollInterpolator.getInterpolation(timeRatio) * signum);
        // A zero step would stall the scroll, so at least one pixel is returned toward
        // outOfBounds; an outOfBounds of 0 falls to -1.
        if (interpolation == 0) {
            return outOfBounds > 0 ? 1 : -1;
        }
        return interpolation;
    }

    public static void drawItem(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, boolean active) {
        View view = viewHolder.itemView;
        // The view is lifted only while active and when no elevation is saved, so repeated calls
        // during one drag keep the first saved value.
        if (active && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            Float previousElevation = Float.valueOf(ViewElevation.getElevation(view));
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                if (childAt != view) {
                    WeakHashMap weakHashMap2 = ViewRegistry.viewMap;
                    float elevation = ViewElevation.getElevation(childAt);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            // Setting the elevation one above the highest sibling draws the dragged item on top of
            // the others.
            ViewElevation.setElevation(view, maxElevation + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
        }
        view.setTranslationX(dx);
        view.setTranslationY(dy);
    }

    public static void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        // With no saved Float the view was never lifted, and its elevation is left unchanged.
        if (tag instanceof Float) {
            float f = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            ViewElevation.setElevation(view, f);
        }
        // Clearing the tag lets the next drag save a fresh original elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }
}
