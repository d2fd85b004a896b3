package com;

import android.app.Application;
import android.os.Build;

/**
 * Whether the app is in the foreground, over the Application (the graph's UserAgentProvider).
 */
public final class UserAgentProviderImpl implements UserAgentProvider {
    public final Application application;
    public final AppVersionProvider buildInfo;

    public UserAgentProviderImpl(Application application, AppVersionProvider buildInfo) {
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
