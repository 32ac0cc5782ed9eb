/*
 * Shows each stage of a Picasso banner load in the host dialog's icon view. The placeholder
 * appears before loading, the error drawable on failure, and the loaded bitmap on success. On
 * success it also passes the bitmap and the binding's feature card to NativeAdStyle.tintFromImage.
 * Each callback reads the host's binding when it is called and throws if it is null, so the
 * dialog's view must still exist when Picasso calls back.
 */
package ads3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.jvm.internal.Intrinsics;

import nativead.NativeAdStyle;

import ui.binding.AdItemBindingBase;

public final class AdsImageTarget implements Target {
    public final AdsDialogFragment host;

    public AdsImageTarget(AdsDialogFragment  host) {
        this.host = host;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Throws on a null argument; the load that uses this target sets an error image, so
        // errorDrawable has a value.
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(errorDrawable, "errorDrawable");
        int i = AdsDialogFragment.INITIAL_STATE;
        AdItemBindingBase adItemBindingBase = (AdItemBindingBase) this.host.binding;
        Intrinsics.checkNotNull(adItemBindingBase);
        adItemBindingBase.iconView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(from, "from");
        // A recycled bitmap can't be drawn, so it is skipped and the icon view keeps what it last
        // showed.
        if (!bitmap.isRecycled()) {
            int i = AdsDialogFragment.INITIAL_STATE;
            AdItemBindingBase adItemBindingBase = (AdItemBindingBase) this.host.binding;
            Intrinsics.checkNotNull(adItemBindingBase);
            adItemBindingBase.iconView.setImageBitmap(bitmap);
            // Tinting runs after the bitmap is set, using the same bitmap for the feature card.
            NativeAdStyle.tintFromImage(bitmap, adItemBindingBase.cardFeature);
        }
    }


    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        Intrinsics.checkNotNullParameter(placeHolderDrawable, "placeHolderDrawable");
        int i = AdsDialogFragment.INITIAL_STATE;
        AdItemBindingBase adItemBindingBase = (AdItemBindingBase) this.host.binding;
        Intrinsics.checkNotNull(adItemBindingBase);
        adItemBindingBase.iconView.setImageDrawable(placeHolderDrawable);
    }
}
