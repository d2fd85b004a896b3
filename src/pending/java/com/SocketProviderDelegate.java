/*
 * Handles TLS sockets through a delegate adapter that a factory builds lazily. The first socket
 * the factory matches creates the delegate, and every later protocol lookup or extension setup
 * reuses it. Until a match occurs, protocol lookups return null and extension configuration does
 * nothing.
 */
package com;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;

public final class SocketProviderDelegate implements SocketAdapter {
    @NotNull
    public final SocketAdapterFactory factory;
    public SocketAdapter delegate;

    public SocketProviderDelegate(@NotNull final SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean isSupported() {
        // Always reports support, while the per-socket decision is left to matchesSocket.
        return true;
    }

    @Override
    public final boolean matchesSocket(@NotNull final SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(@NotNull final SSLSocket sslSocket) {
        final SocketAdapter delegate = this.getDelegate(sslSocket);
        String selectedProtocol;
        if (delegate != null) {
            selectedProtocol = delegate.getSelectedProtocol(sslSocket);
        } else {
            selectedProtocol = null;
        }
        return selectedProtocol;
    }

    @Override
    public final void configureTlsExtensions(@NotNull final SSLSocket sslSocket, final String s, @NotNull final List<? extends HttpProtocol> list) {
        final SocketAdapter delegate = this.getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTlsExtensions(sslSocket, s, list);
        }
    }

    public final synchronized SocketAdapter getDelegate(final SSLSocket sslSocket) {
        // Being synchronized, this keeps two threads from both creating a delegate. Once set, the
        // delegate is returned for any socket, even one the factory would not match.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.createSocketAdapter(sslSocket);
        }
        return this.delegate;
    }

    public interface SocketAdapterFactory {
        @NotNull
        SocketAdapter createSocketAdapter(@NotNull final SSLSocket p0);

        boolean matchesSocket(@NotNull final SSLSocket p0);
    }
}
