/*
 * Runs the shared Callbacks.ON_SCAN_COMPLETED runnable whenever MediaScannerConnection reports a
 * finished scan, ignoring the scanned path and URI.
 */
package app.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.state.Callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Runnable initializerFunction = callback;
        Intrinsics.checkNotNullParameter(initializerFunction, "$callBack");
        initializerFunction.run();
    }

    public final Runnable callback;

    /**
     * The runnable is fixed at construction, so every instance runs the same callback.
     */
    public ScanCompletionListener() {
        this.callback = Callbacks.ON_SCAN_COMPLETED;
    }
}
