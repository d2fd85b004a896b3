package com;

import android.content.Context;

/**
 * Stand-in for the on-demand split installer (Play feature delivery's split loader), which the
 * registry doesn't serve. BaseApplication2 runs it from attachBaseContext, before onCreate. The
 * app is built here as one APK, so there is never a split to add to the class loader or to the
 * resources: install only reports, as the real one does, that the app is ready to run.
 */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    /**
     * Installs the splits of the app into the given context; verify asks for the split files to be
     * checked first. Returns whether the app's code is usable.
     */
    public static boolean install(boolean verify, Context context) {
        return context != null;
    }
}
