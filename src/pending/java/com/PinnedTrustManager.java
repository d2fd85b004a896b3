/*
 * Checks a server certificate chain for a hostname with the platform's X509TrustManagerExtensions
 * and returns the chain that call produces. Certificate failures become
 * SSLPeerUnverifiedException.
 */
package com;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public final class PinnedTrustManager extends AbstractEncoder {

    @NotNull
    public final X509TrustManager trustManager;

    @NotNull
    public final X509TrustManagerExtensions trustManagerExtensions;

    public PinnedTrustManager(@NotNull X509TrustManager trustManager, @NotNull X509TrustManagerExtensions extensions) {
        super(6);
        this.trustManager = trustManager;
        this.trustManagerExtensions = extensions;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both depend only on the identity of the wrapped trust manager. Two
        // instances over the same manager are equal whatever their extensions object.
        return obj instanceof PinnedTrustManager && ((PinnedTrustManager)obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    @NotNull
    public final List parseTokens(@NotNull String hostname, @NotNull List certChain) throws SSLPeerUnverifiedException {
        try {
            Object[] chainArray = certChain.toArray(new X509Certificate[0]);
            // The auth type passed is always "RSA".
            return this.trustManagerExtensions.checkServerTrusted(((X509Certificate[])chainArray), "RSA", hostname);
        }
        catch(CertificateException e) {
            // The original message and the CertificateException as cause are carried over, so
            // callers can see why verification failed.
            SSLPeerUnverifiedException sslException = new SSLPeerUnverifiedException(e.getMessage());
            sslException.initCause(e);
            throw sslException;
        }
    }
}
