package com;

/**
 * The flavor this build is (AppVersionInfo's flavor "prod").
 */
public final class Flavors {
    public static final AppMetadata.Flavor CURRENT = AppMetadata.Flavor.PROD;

    private Flavors() {
    }
}
