package app.net.http;

public interface HttpConstants {
    /**
     * A single shared instance. ClientConfig uses it for both authenticator and
     * proxyAuthenticatorChain.
     */
    rl.a_2 DEFAULT_AUTHENTICATOR = new rl.a_2();
}
