/*
 * Binds a time picker dialog layout to TimePickerBindingBase: a LinearLayout root holding a title,
 * hour and minute pickers and two buttons. The constructor looks the views up once, sets dirty bit
 * 1 and requests a rebind. executeBindings only clears that bit, because no view takes data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;

public final class TimePickerDialogBinding extends TimePickerBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.hourPicker, 2);
        viewIdMap.put(R.id.minPicker, 3);
        viewIdMap.put(R.id.btNegative, 4);
        viewIdMap.put(R.id.btPositive, 5);
    }

    public TimePickerDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, viewIdMap));
    }

    private TimePickerDialogBinding(View view, Object[] views) {
        // Slot 4 (btNegative) goes to confirmButton and slot 5 (btPositive) to cancelButton,
        // followed by the hour picker (slot 2) and the minute picker (slot 3).
        super(view, (MaterialButton) views[4], (MaterialButton) views[5], (NumberPicker) views[2], (NumberPicker) views[3]);
        TextView titleView = (TextView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        // Registers this binding on the root view, so the library can return it for that view
        // later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object bean) {
        return false;
    }
}
