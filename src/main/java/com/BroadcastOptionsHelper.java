/*
 * Turns on identity sharing for the given BroadcastOptions and returns what
 * setShareIdentityEnabled returns.
 */
package com;

import android.app.BroadcastOptions;

public final class BroadcastOptionsHelper {
    public static BroadcastOptions withShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }
}
