/*
 * Accepts every request but fails each load with an IllegalStateException naming the request, so
 * any request reaching it is reported as unrecognized.
 */
package app.image;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler.Result;

import java.io.IOException;

public final class FallbackRequestHandler extends RequestHandler {
    @Override
    public final boolean canHandleRequest(Request request) {
        return true;
    }

    @Override
    public final Result load(Request request, int networkPolicy) throws IOException {
        throw new IllegalStateException("Unrecognized type of request: " + request);
    }
}
