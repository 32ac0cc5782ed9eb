/*
 * Base for loaders that turn a request into a Result: subclasses claim requests with
 * canHandleRequest and read the data in load. The static helpers prepare BitmapFactory options.
 * createBitmapOptions builds them only when needed, and calculateInSampleSize then sets the sample
 * size once the source bounds are known.
 */
package app.image;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler.Result;

import java.io.IOException;

public abstract class RequestHandler {

    public abstract boolean canHandleRequest(Request request);

    public abstract Result load(Request request, int i) throws IOException;

    /**
     * No retries and no retry on a network change unless a subclass overrides these.
     */
    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetry(NetworkInfo info) {
        return false;
    }

    /**
     * Sample size is the floored ratio of source to requested size. For 4000x3000 into 1000x1000,
     * the ratios are 4 and 3. centerInside takes 4; otherwise 3 is used, so a crop stays covered.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request request) {
        int sampleSize = 1;
        // No downsampling when the source already fits within both requested dimensions.
        if (height > reqHeight || width > reqWidth) {
            // A zero requested dimension means only the other one constrains; e.g. reqHeight 0
            // with width 4000 into 1000 gives 4.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                if (request.centerInside) {
                    sampleSize = Math.max(heightRatio, widthRatio);
                } else {
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
            }
        }
        options.inSampleSize = sampleSize;
        // Bounds-only decoding is switched off so the next decode with these options produces
        // pixels.
        options.inJustDecodeBounds = false;
    }

    public static BitmapFactory.Options createBitmapOptions(Request request) {
        BitmapFactory.Options options = null;
        boolean hasSize = request.hasSize();
        boolean hasConfig = request.config != null;
        boolean purgeable = request.purgeable;
        // Returns null when there is no size, config or purgeable flag, so callers must accept
        // null options.
        if (hasSize || hasConfig || purgeable) {
            options = new BitmapFactory.Options();
            // With a target size, the first decode only reads bounds, which calculateInSampleSize
            // needs.
            options.inJustDecodeBounds = hasSize;
            options.inInputShareable = purgeable;
            options.inPurgeable = purgeable;
            if (hasConfig) {
                options.inPreferredConfig = request.config;
            }
        }
        return options;
    }
}
