/*
 * Declares the views of an ad item layout, which AdItemBindingImpl fills from its binding array,
 * plus the AdsViewModel variable that drives the bound text, icon, rating and clicks.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ads3.AdsViewModel;

public abstract class AdItemBindingBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout container;
    public final CardView cardFeature;
    public final MaterialButton closeButton;
    public final AppCompatImageView iconView;
    public final ShapeableImageView imageView;
    public final RatingBar ratingBar;
    /**
     * Read on every executeBindings and onClick; when null, a rebind clears the texts and rating
     * and shows the placeholder image, and clicks do nothing.
     */
    public AdsViewModel viewModelHolder;

    public AdItemBindingBase(View view, MaterialButton materialButton, MaterialButton materialButton2, CardView cardView, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RatingBar ratingBar) {
        super(1, view, null);
        this.actionButton = materialButton;
        // The second button is stored as closeButton and the card as cardFeature; the
        // implementation passes them from binding slots 8 and 6.
        this.closeButton = materialButton2;
        this.cardFeature = cardView;
        this.imageView = shapeableImageView;
        this.iconView = appCompatImageView;
        this.container = linearLayout;
        this.ratingBar = ratingBar;
    }
}
