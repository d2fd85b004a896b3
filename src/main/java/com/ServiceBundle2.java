/*
 * Holds three required collaborators in final fields, each set once by the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceBundle2 {
    @NotNull
    public final NavigationState appInfo;

    @NotNull
    public final AuthService deviceInfo;

    @NotNull
    public final Notifier networkInfo;

    /**
     * The field names do not match their types: appInfo holds a NavigationState, deviceInfo an
     * AuthService and networkInfo a Notifier.
     */
    public ServiceBundle2(@NotNull NavigationState appInfo, @NotNull AuthService deviceInfo, @NotNull Notifier networkInfo) {
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.networkInfo = networkInfo;
    }
}
