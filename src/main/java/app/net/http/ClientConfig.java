/*
 * Gathers default settings for an HTTP client, filled entirely by the constructor: redirects
 * followed, retry on connection failure on, the default socket factory, shared default cookie jar,
 * DNS, connection specs, protocols and certificate policy, and equal connect, read and write
 * timeouts.
 */
package app.net.http;

import com.google.android.gms.internal.ads.ji_2;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

import sa.e_2;

public final class ClientConfig {
    public final r0.o_2 routeDatabase = new r0.o_2();
    public final androidx.recyclerview.widget.h0_2 connectionPool = new androidx.recyclerview.widget.h0_2();
    /**
     * Both interceptor lists start empty and stay mutable, so interceptors are added after
     * construction.
     */
    public final java.util.ArrayList interceptors = new ArrayList();
    public final java.util.ArrayList networkInterceptors = new ArrayList();
    public final boolean retryOnConnectionFailure;
    public final ji_2 cookieJar;
    public final il.d_2 dns;
    public final rl.a_2 proxyAuthenticatorChain;
    public final SocketFactory socketFactory;
    public final List connectionSpecs;
    public final List protocols;
    public final ml.c_2 certificateChainCleaner;
    public int readTimeout;

    public final rl.a_2 authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;

    public final f2.l_2 proxyAuthenticator;

    /**
     * Left null by the constructor; it must be assigned before use.
     */
    public ClientDispatcher dispatcher;

    public final CertificatePolicy certificatePinner;
    public final int connectTimeout;
    public int writeTimeout;

    public ClientConfig()
    {
        rl.a_2 proxyAuthenticator = rl.a_2.e;
        this.proxyAuthenticator = new f2.l_2(proxyAuthenticator, 13);
        this.followRedirects = true;
        this.authenticator = HttpConstants.DEFAULT_AUTHENTICATOR;
        this.followSslRedirects = true;
        this.retryOnConnectionFailure = true;
        this.cookieJar = CookieDefaults.DEFAULT;
        this.dns = DnsDefaults.DEFAULT;
        // Reuses the authenticator assigned above, so both fields hold the same object; this line
        // has to follow that assignment.
        this.proxyAuthenticatorChain = this.authenticator;
        SocketFactory defaultFactory = SocketFactory.getDefault();
        e_2.i(defaultFactory, "getDefault()");
        this.socketFactory = defaultFactory;
        this.connectionSpecs = ClientDefaults.CONNECTION_SPECS;
        this.protocols = ClientDefaults.PROTOCOLS;
        this.certificateChainCleaner = ml.c_2.a;
        this.certificatePinner = CertificatePolicy.DEFAULT;
        // All three timeouts start at 10000; connectTimeout is final while readTimeout and
        // writeTimeout can change later.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
