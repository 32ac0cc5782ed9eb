package app.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import app.loading.LoadResult;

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
        // Matches only file URIs whose first path segment is android_asset.
        if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {

            return true;
        }
        return false;
    }

    @Override
    public final LoadResult load(Request request, int networkPolicy) throws IOException {
        // The AssetManager is fetched lazily, once, under the lock.
        if (assetManager == null) {
            synchronized (lock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }
        ol.b_2 source = o3.i_2.r0(assetManager.open(request.uri.toString().substring(ASSET_PREFIX_LENGTH)));
        return new LoadResult(source, LoadedFrom.DISK);
    }
}
