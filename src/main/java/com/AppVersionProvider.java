package com;

/**
 * The build's version, flavor and debug flag (AppVersionInfo holds this build's values).
 */
public abstract class AppVersionProvider implements AnalyticsManager {

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getFlavor();

    public abstract boolean isDebug();

    /** The version code, under the name the app status check reads it by. */
    public int id() {
        return getVersionCode();
    }

    /** The build's flavor, which the version check sends. */
    public String state() {
        return getFlavor();
    }
}
