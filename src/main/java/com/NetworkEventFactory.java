/*
 * Supplies a new NetworkEvent.Builder for media metrics reporting on each call.
 */
package com;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
