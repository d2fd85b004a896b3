/*
 * Recognizes SSL sockets whose class name starts with a gms Conscrypt package prefix and builds an
 * adapter for them from the socket's OpenSSLSocketImpl ancestor.
 */
package com;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;

public final class ConscryptSocketAdapter implements SocketProviderDelegate.SocketAdapterFactory {

    @Override
    public final boolean matchesSocket(@NotNull SSLSocket socket) {
        String name = socket.getClass().getName();
        // The prefix match is case-sensitive.
        return kotlin.text.StringsKt.startsWith(name, "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    @NotNull
    public final SocketAdapter createSocketAdapter(@NotNull SSLSocket sslSocket) {
        Class socketClass = sslSocket.getClass();
        Class current = socketClass;

        // Walks up the class hierarchy comparing simple names, so the first class named
        // OpenSSLSocketImpl is used, which may be the socket's own class.
        while(!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            // Passing the top of the hierarchy without a match fails with an AssertionError naming
            // the original socket type.
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new ConscryptSocket(current);
    }

    public ConscryptSocketAdapter() {
    }
}
