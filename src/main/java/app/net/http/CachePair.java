package app.net.http;

/**
 * Pairs request headers with a response body. Neither field is checked, so either may be null.
 */
public final class CachePair {
    public final HeaderBlock request;
    public final BodyContent response;

    public CachePair(HeaderBlock request, BodyContent response) {
        this.request = request;
        this.response = response;
    }
}
