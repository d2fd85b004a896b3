/*
 * Success continuation that runs with a freshly fetched messaging token. It stores the token, with
 * the current time and app version, in shared preferences under a key built from the app prefix
 * and sender ID. If the token differs from the cached one and the app is the default app, it then
 * broadcasts a NEW_TOKEN intent. It returns a completed task holding the same token, so later
 * continuations receive it.
 */
package com;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshTask implements TaskContinuation {
    public final FirebaseMessaging firebaseMessaging;

    public final String senderId;

    public final com.google.firebase.messaging.a.a_2 tokenStore;

    public TokenRefreshTask(FirebaseMessaging firebaseMessaging, String senderId, com.google.firebase.messaging.a.a_2 tokenStore) {
        this.firebaseMessaging = firebaseMessaging;
        this.senderId = senderId;
        this.tokenStore = tokenStore;
    }

    @Override
    public final Task onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = this.firebaseMessaging;
        String senderId = this.senderId;
        com.google.firebase.messaging.a.a_2 cachedToken = this.tokenStore;
        String token = (String) obj;
        com.google.firebase.messaging.a store = FirebaseMessaging.c(firebaseMessaging.c);
        AppInstance app = firebaseMessaging.a_4;
        app.ensureAlive();
        // The default app uses an empty prefix and other apps use their own. For example, the
        // default app with sender "123" stores under "|T|123|*".
        String keyPrefix = "[DEFAULT]".equals(app.name) ? "" : app.getKeyPrefix();
        String appVersion = firebaseMessaging.i.a();
        // The write happens under the store's lock, and commit writes synchronously. If encoding
        // returns null, nothing is stored.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a.a_2.a(System.currentTimeMillis(), token, appVersion);
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(keyPrefix + "|T|" + senderId + "|*", encoded);
                edit.commit();
            }
        }
        // Announce the token only when it differs from the cached one.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            AppInstance defaultApp = firebaseMessaging.a_4;
            defaultApp.ensureAlive();
            // Only the default app broadcasts, and the logging branch only re-checks that the app
            // is alive.
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureAlive();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new BroadcastDispatcher(firebaseMessaging.c).send(intent);
            }
        }
        return TaskUtils.forResult(token);
    }
}
