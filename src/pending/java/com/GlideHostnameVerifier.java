/*
 * Hostname check for HTTPS connections that hands every decision to the platform default verifier.
 */
package com;

import com.pellaza.core.network.glide.GlideConfigModule;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class GlideHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        LazyValue lazyConfig = GlideConfigModule.lazyConfig;

        // Gives the same true or false answer as HttpsURLConnection's default verifier for this
        // hostname and session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
