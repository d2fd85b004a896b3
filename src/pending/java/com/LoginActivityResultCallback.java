/*
 * Passes each activity result from the callback registry on to the held object: its b method gets
 * the result code, the intent and null.
 */
package com;

import android.content.Intent;

public final class LoginActivityResultCallback implements CallbackRegistry.Callback {
    public final com.facebook.login.i $loginManager;

    public LoginActivityResultCallback(com.facebook.login.i loginManager) {
        this.$loginManager = loginManager;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        this.$loginManager.b(resultCode, intent, null);
    }
}
