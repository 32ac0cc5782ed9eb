/*
 * Binds an ad item layout to an AdsViewModel. The constructor maps the views, clears their layout
 * tags and schedules a first pass. executeBindings copies the current AdsModel from the view
 * model's LiveData into the button text, image, title, description and rating. LiveData changes
 * reach onFieldChange, which marks a dirty bit for the next pass, and taps come back through
 * onClick. dirtyFlags is guarded by synchronizing on this.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import ads3.AdsViewModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import callback.BindingCallbackListener;
import listener.ClickHandler;

public final class AdItemBindingImpl extends AdItemBindingBase implements BindingCallbackListener {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final TextView descriptionView;
    public final ClickHandler firstClickListener;
    public final ClickHandler secondClickListener;

    public final TextView titleView;
    public long dirtyFlags;

    static {
        // Views without binding expressions are found by id and placed in slots 6 to 8; slots 0 to
        // 5 hold the views carrying binding tags, which the constructor clears.
        viewIdMap.put(R.id.cardFeature, 6);
        viewIdMap.put(R.id.imFullFeature, 7);
        viewIdMap.put(R.id.btClose, 8);
    }

    public AdItemBindingImpl(View view) {
        // The 9 is the slot count, one per view from bindings[0] through bindings[8].
        this(view, mapBindings(view, 9, viewIdMap));
    }

    private AdItemBindingImpl(View view, Object[] bindings) {
        super(
                view,
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[8],
                (CardView) bindings[6],
                (ShapeableImageView) bindings[1],
                (AppCompatImageView) bindings[7],
                (LinearLayout) bindings[0],
                (RatingBar) bindings[3]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.descriptionView = textView2;
        textView2.setTag(null);
        this.container.setTag(null);
        this.ratingBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as onClick's sourceId for the image and the action button
        // respectively.
        this.firstClickListener = new ClickHandler(this, 1, 0);
        this.secondClickListener = new ClickHandler(this, 2, 0);
        synchronized (this) {
            // Bit 4 is set only here, so click listeners are attached on the first pass alone; it
            // also falls inside mask 7, so that pass binds the ad data too.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        float rating;
        AdsModel adsModel;
        String title;
        String description;
        long flags;
        synchronized (this) {
            // Flags are read and reset together under the lock, so a change flagged while this
            // pass runs sets a fresh bit and triggers another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdsViewModel adsViewModel = this.viewModelHolder;
        // This local shadows the field and stays null unless an AdsModel is present, which clears
        // the button text.
        String actionButton = null;
        if ((flags & 7) != 0) {
            MutableLiveData adsLiveData = adsViewModel != null ? adsViewModel.adsLiveData : null;
            // Registering local field 0 makes the binding observe this LiveData, or drop its
            // observer when null, so later changes arrive in onFieldChange.
            updateLiveDataRegistration(0, adsLiveData);
            adsModel = adsLiveData != null ? (AdsModel) adsLiveData.getValue() : null;
            if (adsModel != null) {
                title = adsModel.randomTitle();
                rating = adsModel.getRate();
                description = adsModel.randomDes();
                actionButton = adsModel.getActionButton();
            } else {
                title = null;
                rating = 0.0f;
                description = null;
            }
        } else {
            rating = 0.0f;
            adsModel = null;
            title = null;
            description = null;
        }
        if ((flags & 4) != 0) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.imageView.setOnClickListener(this.firstClickListener);
        }
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButton);
            ShapeableImageView shapeableImageView = this.imageView;
            String adsIcon = null;
            Intrinsics.checkNotNullParameter(shapeableImageView, "<this>");
            if (adsModel != null) {
                adsIcon = adsModel.getAdsIcon();
            }
            // With an icon URL, Picasso loads it and shows the placeholder while loading and on
            // error; without one, the placeholder drawable is loaded directly.
            if (adsIcon != null) {
                RequestCreator requestCreator = Picasso.get().load(adsModel.getAdsIcon());
                requestCreator.placeholder(R.drawable.ic_image_holder_thumb);
                requestCreator.error(R.drawable.ic_image_holder_thumb);
                requestCreator.into(shapeableImageView);
            } else {
                Picasso picasso = Picasso.get();
                picasso.getClass();
                picasso.load(R.drawable.ic_image_holder_thumb).into(shapeableImageView);
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            RatingBar ratingBar = this.ratingBar;
            // Setting only on change avoids redundant RatingBar updates; a missing model resets
            // the rating to 0.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the ads LiveData, is observed; fieldId 0 marks a whole-object
        // change, which sets bit 1 and returns true to request a rebind.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        // The image (1) and the action button (2) both open the ad.
        AdsViewModel adsViewModel = this.viewModelHolder;
        // sourceId is not examined; without a view model the tap is ignored.
        if (adsViewModel != null) {
            adsViewModel.loadAdUrl();
        }
    }
}
