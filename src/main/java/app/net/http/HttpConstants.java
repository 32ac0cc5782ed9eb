/*
 * Holds OkHttp's Authenticator.NONE as the shared default authenticator.
 */
package app.net.http;

public interface HttpConstants {
    okhttp3.Authenticator DEFAULT_AUTHENTICATOR = okhttp3.Authenticator.NONE;
}
