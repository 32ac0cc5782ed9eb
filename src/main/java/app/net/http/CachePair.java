/*
 * Immutable pairing of a request with its response, with no behaviour of its own.
 */
package app.net.http;

public final class CachePair {
    public final okhttp3.Request request;
    public final okhttp3.Response response;

    public CachePair(okhttp3.Request request, okhttp3.Response response) {
        this.request = request;
        this.response = response;
    }
}
