/*
 * Holds one shared instance of this Conscrypt hostname verifier type.
 */
package net.ralmero;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptVerifier implements ConscryptHostnameVerifier {
    public static final ConscryptVerifier INSTANCE = new ConscryptVerifier();
}
