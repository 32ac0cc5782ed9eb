/*
 * Abstract binding holding a message TextView and two MaterialButtons, with zero observed slots
 * and no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final MaterialButton negativeButton;
    public final TextView messageText;
    public final MaterialButton positiveButton;

    public ButtonsBinding(View view, MaterialButton materialButton, MaterialButton materialButton2, TextView textView) {
        super(0, view, null);
        // Constructor order differs from field order: the first button argument becomes
        // positiveButton and the second becomes negativeButton.
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.messageText = textView;
    }
}
