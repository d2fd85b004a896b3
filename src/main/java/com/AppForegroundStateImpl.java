package com;

import android.app.Application;
import android.os.Build;

/**
 * Whether the app is in the foreground, over the Application (the graph's AppForegroundState).
 */
public final class AppForegroundStateImpl implements AppForegroundState {
    public final Application application;
    public final AppVersionProvider buildInfo;

    public AppForegroundStateImpl(Application application, AppVersionProvider buildInfo) {
        this.application = application;
        this.buildInfo = buildInfo;
    }

    /** The app (package/version name (flavor)), the Android release and the device. */
    @Override
    public String getName() {
        return application.getPackageName() + "/" + buildInfo.getVersionName() + " (" + buildInfo.getFlavor() + ");Android "
                + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
