/*
 * Adapts a GraphRequest.b response callback to a GraphRequest.d callback, forwarding each response
 * together with its b_4 field.
 */
package com;

import com.facebook.GraphRequest;

public final class GraphRequestCallbackAdapter2 implements GraphRequest.b {
    public final GraphRequest.d callback;

    public GraphRequestCallbackAdapter2(GraphRequest.d callback) {
        this.callback = callback;
    }

    /**
     * A null callback silently drops the response.
     */
    @Override
    public final void a(com.facebook.GraphResponse response) {
        GraphRequest.d callback = this.callback;
        if (callback != null) {
            callback.a(response.b_4, response);
        }
    }
}
