/*
 * Computes, once at class load, per-process file names for session data and settings. The process
 * name comes from the newest API the device supports, is Base64-encoded, and is placed between the
 * firebase_session_ prefix and a _data or _settings suffix.
 */
package com;

import android.app.Application;
import android.os.Build;
import android.util.Base64;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class SessionFileNames {
    @NotNull
    public static final String dataFileName;

    @NotNull
    public static final String settingsFileName;

    static {
        String processName;
        if (Build.VERSION.SDK_INT >= 34) {
            processName = android.os.Process.myProcessName();
        } else if (Build.VERSION.SDK_INT < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessNames.currentProcessName();
            if (processName == null) {
                processName = "";
            }
        }
        String strEncodeToString = Base64.encodeToString(processName.getBytes(Charsets.UTF_8), 10);
        dataFileName = StringConcat.concat("firebase_session_", strEncodeToString, "_data");
        settingsFileName = StringConcat.concat("firebase_session_", strEncodeToString, "_settings");
    }
}
