/*
 * Undoes a component-callback registration by removing the held callbacks from the application
 * context of the stored context.
 */
package com;

import android.content.Context;

public final class CallbackUnregistrar implements Callback3 {
    public final Context context;
    public final AppComponentCallbacks callbacks;

    public CallbackUnregistrar(Context context, AppComponentCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public final void unregister() {
        this.context.getApplicationContext().unregisterComponentCallbacks(this.callbacks);
    }
}
