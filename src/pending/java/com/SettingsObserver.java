/*
 * Counts settings changes: each onChange call increments the shared changeCount on SettingsCache,
 * on the handler's thread when a handler is given.
 */
package com;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean z) {
        SettingsCache.changeCount.incrementAndGet();
    }
}
