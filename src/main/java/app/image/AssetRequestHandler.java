/*
 * Serves file URIs whose first path segment is android_asset. It opens the rest of the URI as an
 * asset and wraps it in an okio source marked as loaded from disk. The asset manager is fetched
 * lazily on the first load and reused afterwards.
 */
package app.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler.Result;

import java.io.IOException;

public final class AssetRequestHandler extends RequestHandler {
    private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
    public final Object lock = new Object();
    public final Context context;
    public AssetManager assetManager;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public final boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {

            return true;
        }
        return false;
    }

    @Override
    public final Result load(Request request, int networkPolicy) throws IOException {
        // Double-checked lazy init: the outer check skips the lock once the manager is set, and
        // the inner check stops two threads from both fetching it.
        if (assetManager == null) {
            synchronized (lock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }
        okio.Source source = okio.Okio.source(assetManager.open(request.uri.toString().substring(ASSET_PREFIX_LENGTH)));
        return new Result(source, LoadedFrom.DISK);
    }
}
