/*
 * Reports a fixed build identity: version code 225000, version name 2.25.0, flavor prod, and
 * isDebug always false.
 */
package com;

public final class AppVersionInfo extends AppVersionProvider {
    public final int versionCode;
    public final String versionName;
    public final String flavor;

    public AppVersionInfo() {
        this.versionCode = 225000;
        this.versionName = "2.25.0";
        this.flavor = "prod";
    }

    @Override
    public final int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public final String getVersionName() {
        return this.versionName;
    }

    @Override
    public final String getFlavor() {
        return this.flavor;
    }

    @Override
    public final boolean isDebug() {
        return false;
    }
}
