/*
 * Keeps the user id and session id held for crash reporting in a UserIdStore and persists them
 * together whenever either changes. Sessions started through onBeginSession update the user id;
 * setSessionId updates the session id. Both writes lock the same store, so a persist always sees a
 * consistent pair.
 */
package com;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class CrashlyticsSessionListener implements SessionListener {
    public final CrashlyticsCore crashlyticsCore;
    public final UserIdStore userIdStore;

    public CrashlyticsSessionListener(CrashlyticsCore crashlyticsCore, IdStorage idStorage) {
        this.crashlyticsCore = crashlyticsCore;
        // The store is created here from the given IdStorage, and this listener is its only holder
        // in the code shown.
        this.userIdStore = new UserIdStore(idStorage);
    }

    @Override
    public final boolean isEnabled() {
        return this.crashlyticsCore.isEnabled();
    }

    @Override
    public final void onBeginSession(@NonNull SessionListener.SessionEvent sessionEvent) {
        Objects.toString(sessionEvent);
        Log.isLoggable("FirebaseCrashlytics", 3);
        UserIdStore userIdStore = this.userIdStore;
        String str = sessionEvent.userId;
        // A persist runs only when the incoming user id differs under Objects.equals, so repeating
        // the same id, or null after null, writes nothing.
        synchronized (userIdStore) {
            if (!Objects.equals(userIdStore.userId, str)) {
                UserIdStore.persist(userIdStore.store, userIdStore.sessionId, str);
                userIdStore.userId = str;
            }
        }
    }

    /**
     * Persists the new session id together with the current user id, then records it. The field is
     * updated only after persist returns, so a persist that throws leaves the old value in place.
     */
    public final void setSessionId(String str) {
        UserIdStore userIdStore = this.userIdStore;
        synchronized (userIdStore) {
            if (!Objects.equals(userIdStore.sessionId, str)) {
                UserIdStore.persist(userIdStore.store, str, userIdStore.userId);
                userIdStore.sessionId = str;
            }
        }
    }
}
