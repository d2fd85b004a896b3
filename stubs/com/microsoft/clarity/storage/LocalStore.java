// Stand-in for the Clarity SDK's local store (Clarity is not served): the project's preferences
// file on this device.
package com.microsoft.clarity.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalStore {
    public final String projectId;
    public final SharedPreferences preferences;

    public LocalStore(Context context, String projectId) {
        this.projectId = projectId;
        this.preferences = context.getSharedPreferences("clarity_" + projectId, Context.MODE_PRIVATE);
    }
}
