/*
 * Receives Picasso's callbacks for a native ad's main image and mirrors each stage into one
 * ImageView: the placeholder on prepare, the error drawable on failure and the bitmap on success.
 * On success it also passes the bitmap and the media container it was given to
 * NativeAdStyle.tintFromImage, so the container's styling follows the image. NativeAdCard creates
 * one per URI load in refreshAd.
 */
package app.nativead;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import nativead.NativeAdStyle;

public final class MainImageTarget implements Target {
    public final ImageView imageView;
    public final NativeAdCard adCard;
    public final FrameLayout mediaLayout;

    public MainImageTarget(ImageView imageView, NativeAdCard adCard, FrameLayout mediaLayout) {
        this.imageView = imageView;
        this.adCard = adCard;
        this.mediaLayout = mediaLayout;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // A recycled bitmap can't be drawn, so it is skipped and the view keeps whatever the
        // prepare step set.
        if (!bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
            FrameLayout layout = mediaLayout;
            // Generate a palette from the loaded image for the media container
            NativeAdStyle.tintFromImage(bitmap, layout);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        imageView.setImageDrawable(placeHolderDrawable);
    }
}
