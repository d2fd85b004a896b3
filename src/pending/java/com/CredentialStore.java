/*
 * Reads the head of the store's queue without removing it and parses it into a StoredCredential.
 * It holds this object's lock, then the queue's lock while peeking.
 */
package com;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public final class CredentialStore {
    public static WeakReference<CredentialStore> instance;
    public AppIdStoreFactory store;

    public final synchronized StoredCredential readCredentials() {
        AppIdStoreFactory appIdStoreFactory = this.store;
        String str;
        synchronized (appIdStoreFactory.queue) {
            str = appIdStoreFactory.queue.peek();
        }
        Pattern pattern = StoredCredential.PATTERN;
        boolean empty = TextUtils.isEmpty(str);
        StoredCredential credential = null;
        if (!empty) {
            // Stored entries have the form "first!second".
            String[] parts = str.split("!", -1);
            // The -1 limit keeps trailing empty parts, so "a!" gives two parts with an empty
            // second, while "a!b!c" gives three and yields null. A null or empty head also yields
            // null.
            if (parts.length == 2) {
                credential = new StoredCredential(parts[0], parts[1]);
            }
        }
        return credential;
    }
}
