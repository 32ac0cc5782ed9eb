/*
 * Holds the confirm and cancel buttons and the hour and minute NumberPickers of a time picker
 * dialog as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TimePickerBindingBase extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final NumberPicker hourPicker;
    public final NumberPicker minPicker;

    /**
     * The first button argument becomes confirmButton and the second cancelButton; the hour picker
     * and then the minute picker follow.
     */
    public TimePickerBindingBase(View view, MaterialButton materialButton, MaterialButton cancelButton2, NumberPicker hourPicker2, NumberPicker minPicker2) {
        super(0, view, null);
        this.confirmButton = materialButton;
        this.cancelButton = cancelButton2;
        this.hourPicker = hourPicker2;
        this.minPicker = minPicker2;
    }
}
