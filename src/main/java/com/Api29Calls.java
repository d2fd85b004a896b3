/*
 * Static wrappers that forward to platform calls: turning off a render node's compositing layer
 * with a given paint, and enabling session tickets on an SSL socket.
 */
package com;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class Api29Calls {
    public static void noOp() {
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
