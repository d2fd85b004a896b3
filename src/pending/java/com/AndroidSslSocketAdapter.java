/*
 * A socket adapter for Android's platform TLS sockets, available only on Android at API level 29
 * or later. It recognises sockets through SSLSockets.isSupportedSocket and reads the negotiated
 * application protocol. To configure a socket it enables session tickets and sets the ALPN
 * protocol names built from the given protocol list.
 */
package com;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;

public final class AndroidSslSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isAvailable() {
        return PlatformInfo.Support.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final boolean isSupportedSocket(@NotNull SSLSocket sSLSocket) {
        return SSLSockets.isSupportedSocket(sSLSocket);
    }

    @Override
    public final String getApplicationProtocol(@NotNull SSLSocket sSLSocket) {
        String applicationProtocol = sSLSocket.getApplicationProtocol();
        // An empty protocol string is reported the same way as no protocol, as null.
        boolean z2 = applicationProtocol == null
                || applicationProtocol.equals("");
        if (z2) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final void configureProtocols(@NotNull SSLSocket sSLSocket, String str, @NotNull List<? extends HttpProtocol> list) {
        try {
            try {
                Api29Calls.enableSessionTickets(sSLSocket);
                SSLParameters sSLParameters = sSLSocket.getSSLParameters();
                sSLParameters.setApplicationProtocols((String[]) PlatformInfo.Support.alpnProtocolNames(list).toArray(new String[0]));
                sSLSocket.setSSLParameters(sSLParameters);
            } catch (IllegalArgumentException e) {
                throw new IOException("Android internal error", e);
            }
        } catch (Throwable th) {
            // Any throwable, including the checked IOException above, is passed through rethrow,
            // so this method does not need to declare it.
            throw rethrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
