/*
 * Creates the service client for the API by narrowing the loosely typed arguments to the concrete
 * types ServiceClient needs.
 */
package com;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ApiSpec.AbstractClientBuilder {
    @Override
    public final ApiSpec.Client createClient(Context context, Looper looper, ClientConfig clientSettings, Object apiOptionsObject, ConnectionEvents.Callbacks callbacks, ConnectionEvents.FailureListener failureListener) {
        ClientOptions options = (ClientOptions) apiOptionsObject;
        // The callbacks and failure listener must both be ConnectionListener objects, and the
        // options must be ClientOptions; otherwise the casts throw ClassCastException.
        return new ServiceClient(context, looper, clientSettings, options, (ConnectionListener) callbacks, (ConnectionListener) failureListener);
    }
}
