/*
 * Holds the arguments of a relationship validation result so they can be delivered later. When
 * run, it passes relation, origin, result and extras unchanged to the proxy's callback.
 */
package com;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipRunnable implements Runnable {
    public final SessionCallbackProxy proxy;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public RelationshipRunnable(SessionCallbackProxy proxy, int i, Uri uri, boolean z, Bundle bundle) {
        this.proxy = proxy;
        this.relation = i;
        this.origin = uri;
        this.result = z;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // The callback is read when run executes rather than when the runnable is built, so a
        // callback replaced in between receives the result.
        TabsCallback callback = this.proxy.callback;
        boolean result = this.result;
        Bundle extras = this.extras;
        callback.onRelationshipValidationResult(this.relation, this.origin, result, extras);
    }
}
