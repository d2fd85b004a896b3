package com;

import android.content.Context;

/**
 * Shares the app's files through its file provider authority ("<package>.core_files_provider").
 */
public final class FileShareHelper {
    public final Context context;
    public final String authority;
    public final PushTokenStore pushTokenStore;

    public FileShareHelper(Context context, String authority, PushTokenStore pushTokenStore) {
        this.context = context;
        this.authority = authority;
        this.pushTokenStore = pushTokenStore;
    }
}
