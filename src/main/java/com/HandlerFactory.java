/*
 * Creates a Handler on the given Looper whose messages are not held back by synchronization
 * barriers.
 */
package com;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
