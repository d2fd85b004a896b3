/*
 * Callback that receives a connected Messenger together with its connection info.
 */
package com;

import android.net.connectivity.android.net.ConnectionInfo;
import android.os.Messenger;

import org.jetbrains.annotations.NotNull;

public interface MessengerListener {
    void onMessengerConnected(@NotNull Messenger messenger, @NotNull ConnectionInfo connectionInfo);
}
