package com;

import android.app.Application;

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
}
