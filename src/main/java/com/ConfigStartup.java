package com;

/**
 * The startup step that loads the remote config.
 */
public final class ConfigStartup {
    public final ConfigLoader configLoader;
    public final AppVersionProvider startupBuildInfo;

    public ConfigStartup(ConfigLoader configLoader, AppVersionProvider startupBuildInfo) {
        this.configLoader = configLoader;
        this.startupBuildInfo = startupBuildInfo;
    }
}
