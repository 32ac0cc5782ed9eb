/*
 * Base binding for a setting row. It holds the icon, the root ConstraintLayout, the title and the
 * value views for the subclass to fill, and passes zero observable slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingItemBaseBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ConstraintLayout root;
    public final ImageView settingIcon;
    public final TextView title;
    public final TextView value;

    public SettingItemBaseBinding(View view, ImageView settingIcon, ConstraintLayout root, TextView title, TextView value) {
        super(0, view, null);
        this.settingIcon = settingIcon;
        this.root = root;
        this.title = title;
        this.value = value;
    }
}
