package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceBundle2 {
    @NotNull
    public final NavigationHolder appInfo;

    @NotNull
    public final SessionState2 deviceInfo;

    @NotNull
    public final Notifier networkInfo;

    /**
     * All three collaborators are required and assigned once; the fields are final.
     */
    public ServiceBundle2(@NotNull NavigationHolder appInfo, @NotNull SessionState2 deviceInfo, @NotNull Notifier networkInfo) {
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.networkInfo = networkInfo;
    }
}
