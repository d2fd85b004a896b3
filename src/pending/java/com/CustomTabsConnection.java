/*
 * A service connection that asks the custom tabs service to warm up once it connects, then unbinds
 * itself through the stored context.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public final class CustomTabsConnection extends TabsServiceConnection {

    public final Context context;

    public CustomTabsConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull TabsClient client) {
        try {
            client.service.warmup();
        } catch (RemoteException unused) {
            // a failed warm-up is not fatal; the connection is released below
        }
        // Passing this unbinds the same connection that received the callback, so it serves only
        // this single warm-up.
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
