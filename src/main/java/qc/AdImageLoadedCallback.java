package qc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Puts a house ad's banner, its placeholder or its error image into the main image view. A
 * recycled bitmap is skipped.
 */
public final class AdImageLoadedCallback implements Target {
    public final ImageView imageView;
    public final Context context;

    public AdImageLoadedCallback(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (!bitmap.isRecycled()) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        this.imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        this.imageView.setImageDrawable(placeHolderDrawable);
    }
}
