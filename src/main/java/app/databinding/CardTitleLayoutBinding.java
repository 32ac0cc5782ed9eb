/*
 * Abstract data binding base that keeps a card and its title text as final fields;
 * TitleCardBinding fills them with its root card and its tvTitle view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleLayoutBinding extends ViewDataBinding {
    public static final int viewIdIndices;
    public final CardView cardView;
    public final TextView titleText;

    static {
        viewIdIndices = 0;
    }

    public CardTitleLayoutBinding(View rootView, CardView cardView, TextView titleText) {
        super(0, rootView, null);

        this.cardView = cardView;
        this.titleText = titleText;
    }

}
