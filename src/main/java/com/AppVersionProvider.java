package com;

/**
 * The build's version, flavor and debug flag (AppVersionInfo holds this build's values).
 */
public abstract class AppVersionProvider {

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getFlavor();

    public abstract boolean isDebug();
}
