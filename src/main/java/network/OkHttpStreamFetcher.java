/*
 * Fetches a q_2 URL as an InputStream for Glide through a client call. loadData copies the URL and
 * its headers into a request, stores the callback and starts the call with this object as its
 * listener. The listener method a passes a wrapped response body to the callback on success and an
 * HttpException otherwise, and f passes an IOException to it. cleanup closes the stream and
 * response and drops the callback, and cancel stops the call in flight.
 */
package network;

import app.net.http.f0_2;
import app.net.http.h0_2;
import app.net.http.j_2;
import app.net.http.k0_2;
import app.net.http.k_2;
import app.net.http.l0_2;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import ja.y_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import k6.d_2;

import y5.q_2;

import cb.b_2;
import s5.a_2;

public final class OkHttpStreamFetcher implements DataFetcher, k_2 {
    public final j_2 client;
    public d_2 responseStream;
    public final q_2 url;
    public DataFetcher.DataCallback callback;
    /**
     * Volatile so cancel, which may run on another thread, sees the call set by loadData.
     */
    public volatile el.k_2 call;
    public l0_2 response;

    public OkHttpStreamFetcher(j_2 client, q_2 url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {

        h0_2 requestBuilder = new h0_2();
        requestBuilder.d(this.url.d());

        // Every header attached to the URL is added to the request.
        for (Map.Entry<String, String> headerEntry : this.url.b.a().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.c.a(key, headerEntry.getValue());
        }

        b_2 request = new b_2(requestBuilder);
        // Stored before the call starts, so a response that arrives at once finds the callback.
        this.callback = callback;
        this.call = new el.k_2((f0_2) this.client, request, false);
        this.call.d(this);
    }

    @Override
    public void a(k0_2 response) {
        this.response = response.i;
        // A failed response isn't read as a stream; the failure goes to the callback as an
        // HttpException built from it.
        if (response.r) {
            y_2.c(this.response);
            long contentLength = this.response.a();
            // The body stream is wrapped together with its content length.
            d_2 stream = new d_2(this.response.f().g0(), contentLength);
            this.responseStream = stream;
            this.callback.onDataReady(stream);
        } else {
            this.callback.onLoadFailed(new HttpException(response.e, null, response.f));
        }
    }

    @Override
    public void f(IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        this.callback.onLoadFailed(e);
    }

    @Override
    public void cleanup() {
        // A failure to close the stream is ignored, so the response is still closed and the
        // callback still released.
        try {
            if (this.responseStream!= null) {
                this.responseStream.close();
            }
        } catch (IOException ignored) {
        }
        if (this.response!= null) {
            this.response.close();
        }
        this.callback = null;
    }

    @Override
    public void cancel() {
        el.k_2 currentCall = this.call;
        if (currentCall!= null) {
            currentCall.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public a_2 getDataSource() {
        return a_2.REMOTE;
    }
}
