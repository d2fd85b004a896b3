/*
 * Thin wrapper over the context's PackageManager for app and package info lookups, plus a check
 * whether the current binder caller is an instant app.
 */
package com;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;

public final class PackageInfoProvider {
    @NonNull
    public final Context context;

    public PackageInfoProvider(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final ApplicationInfo getAppInfo(int i, @NonNull String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    @NonNull
    public final PackageInfo getPackageInfo(int i, @NonNull String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        // A call from this app's own uid is answered from its own context.
        if (callingUid == myUid) {
            return OverlayContainer.isInstantApp(context);
        }
        // Other callers are resolved from their uid to a package name, only on API levels that
        // support instant apps.
        if (ApiLevel.supportsInstantApps()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        // An unknown uid or an older platform counts as not instant.
        return false;
    }
}
