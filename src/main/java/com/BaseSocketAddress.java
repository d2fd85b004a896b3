/*
 * Abstract SocketAddress subtype that adds nothing but a fixed zero serialization version.
 */
package com;

import java.net.SocketAddress;

public abstract class BaseSocketAddress extends SocketAddress {
    private static final long serialVersionUID = 0L;
}
