/*
 * Binder-backed sign-in callback object registered under the ISignInCallbacks interface
 * descriptor, which also receives connection callbacks. It keeps the context, handler, client
 * settings and their scopes, and uses the default client factory. Connection events are routed to
 * the client and resultHandler fields, which must be assigned before any callback arrives.
 */
package com;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class SignInCallbacksStub extends SignInCallbacksBinder
        implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
    public static final SignInClientFactory DEFAULT_CLIENT_FACTORY = SignInClients.DEFAULT;
    public final SignInClientFactory clientFactory;
    public Listener client;
    public final Context context;
    public final Handler handler;
    public final ClientSettings options;
    public ConnectionHandler resultHandler;
    public final Set scopes;

    public SignInCallbacksStub(Context context, CallbackHandler handler, @NonNull ClientSettings options) {
        // attachInterface makes queryLocalInterface with this descriptor return this object
        // directly in the same process.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.options = options;
        this.scopes = options.scopes;
        this.clientFactory = DEFAULT_CLIENT_FACTORY;
    }

    @Override
    public final void onConnected() {
        this.client.handleEvent(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ConnectionHandler resultHandler = this.resultHandler;
        // Looks up the connection for this handler's API key in the manager's client map; if there
        // is none, the suspension is ignored.
        ClientConnection connection = (ClientConnection) resultHandler.manager.clients.get(resultHandler.apiKey);
        if (connection != null) {
            // A blocked connection is failed with ConnectionResult code 17 instead of being
            // suspended.
            if (connection.blocked) {
                connection.onFailure(new ConnectionResult(17));
                return;
            }
            connection.onSuspended(i);
        }
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.resultHandler.onSignInFailed(connectionResult);
    }
}
