/*
 * Holds one connection route and compares routes by value: address, proxy and socket address.
 */
package com

import java.net.InetSocketAddress
import java.net.Proxy

class Route2(val address: ConnectionAddress, val proxy: Proxy, val socketAddress: InetSocketAddress) {
    override fun equals(other: Any?): Boolean {
        return other is Route2 && other.address == address && other.proxy == proxy && other.socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        // Starts from 17 × 31 = 527 and folds in each field's hash with a multiplier of 31.
        return ((((address.hashCode() + 527) * 31) + proxy.hashCode()) * 31) + socketAddress.hashCode()
    }

    override fun toString(): String {
        // Only the socket address is shown.
        return "Route{$socketAddress}"
    }
}
