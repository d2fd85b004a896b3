/*
 * TLS platform backed by the OpenJSSE provider. It creates TLSv1.3 contexts and the default X509
 * trust manager from that provider, and reports whether the OpenJSSE class can be found.
 * configureTlsExtensions does nothing, and getSelectedProtocol returns null for every socket.
 */
package com;

import java.security.KeyStore;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseSslProvider extends TlsPlatform {
    public static final boolean OPENJSSE_AVAILABLE;
    @NotNull
    public final Provider provider;

    public OpenJsseSslProvider() {
        // Constructing this class needs OpenJSSE on the classpath, which OPENJSSE_AVAILABLE
        // reports.
        this.provider = new OpenJSSE();
    }

    @Override
    public final void configureTlsExtensions(@NotNull SSLSocket sslSocket, String host, @NotNull List<HttpProtocol> protocols) {
    }

    @Override
    public final String getSelectedProtocol(@NotNull SSLSocket sslSocket) {
        return null;
    }

    @Override
    @NotNull
    public final SSLContext newSslContext() {
        try {
            // A provider without TLSv1.3 makes getInstance throw NoSuchAlgorithmException, which
            // sneakyThrow rethrows unchecked.
            return SSLContext.getInstance("TLSv1.3", this.provider);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    @NotNull
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), this.provider);
            // A null KeyStore asks the factory for its provider's default trust material.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager is rejected. The
            // IllegalStateException thrown for that is caught below and rethrown unchanged.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
    }

    static {
        boolean available = false;
        try {
            // Passing false only checks that the class exists, without running its static
            // initializers.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, Companion.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException e) {
            // OpenJSSE is not on the classpath.
        }
        OPENJSSE_AVAILABLE = available;
    }
}
