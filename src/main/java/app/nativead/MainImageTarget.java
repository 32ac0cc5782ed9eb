package app.nativead;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import image.ImageTarget;
import image.LoadedFrom;

import palette.PaletteBuilder;

import ui.FragmentAction;

/**
 * Receives the asynchronous main-image load for a NativeAdCard and tints its media container from
 * the image.
 */
public final class MainImageTarget implements ImageTarget {
    public final ImageView imageView;
    public final NativeAdCard adCard;
    public final FrameLayout mediaLayout;

    public MainImageTarget(ImageView imageView, NativeAdCard adCard, FrameLayout mediaLayout) {
        this.imageView = imageView;
        this.adCard = adCard;
        this.mediaLayout = mediaLayout;
    }

    @Override
    public void showError(Exception e, Drawable errorDrawable) {
        imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void showBitmap(Bitmap bitmap, LoadedFrom loadedFrom) {
        // A recycled bitmap cannot be drawn, so it is neither shown nor used to build a palette.
        if (!bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
            FrameLayout layout = mediaLayout;
            // Generate a palette from the loaded image for the media container
            new PaletteBuilder(bitmap).generate(new FragmentAction(layout, 4));
        }
    }

    @Override
    public void showPlaceholder(Drawable placeHolderDrawable) {
        imageView.setImageDrawable(placeHolderDrawable);
    }
}
