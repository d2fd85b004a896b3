/*
 * Saves cloud bridge credentials from a map into app-private SharedPreferences under the keys
 * dataset_id, endpoint and access_key. It uses the application context held by the Facebook SDK.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class FacebookCloudBridge {
    public static boolean credentialsSaved = false;
    public static final String TAG = FacebookCloudBridge.class.getCanonicalName();
    @NotNull
    public static final FacebookCloudBridge INSTANCE = new FacebookCloudBridge();

    public static void saveCloudCredentials(HashMap data) {
        Context context = com.facebook.FacebookSdk.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the stored credentials.
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if(prefs == null) return;
        Object datasetId = data.get("dataset_id");
        Object endpoint = data.get("endpoint");
        Object accessKey = data.get("access_key");
        // All three values must be present. If any one is missing nothing is written, so a partial
        // set never replaces stored credentials.
        if(datasetId == null || endpoint == null || accessKey == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        // Each value is stored through toString(), so a value that is not a string is saved in its
        // string form.
        editor.putString("dataset_id", datasetId.toString());
        editor.putString("endpoint", endpoint.toString());
        editor.putString("access_key", accessKey.toString());
        // apply() writes to disk in the background; the new values are visible in memory at once.
        editor.apply();
        SdkLogger.Companion loggingBehavior = SdkLogger.Companion;
        synchronized(com.facebook.FacebookSdk.b_4) {
        }
    }
}
