/*
 * Abstract data binding base that keeps a dialog's negative button, positive button and count text
 * as final fields. The constructor sets them once from the views a subclass such as
 * ConfirmDialogBinding2 has mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsLayoutBinding extends ViewDataBinding {
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final TextView countText;

    public DialogButtonsLayoutBinding(View rootView, MaterialButton negativeButton, MaterialButton positiveButton, TextView countText) {
        super(0, rootView, null);

        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.countText = countText;
    }

}
