/*
 * Declares one method that connects to a given address and may throw IOException.
 */
package com;

import java.io.IOException;
import java.net.InetSocketAddress;

public interface SocketConnector {
    BaseSocketAddress connect(InetSocketAddress address) throws IOException;
}
