/*
 * Builds one Api object, named DevicePerformance.API, from a new client builder and a fresh client
 * key when the class first loads; every user shares it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DevicePerformanceHolder {
    @NotNull
    public static final Api devicePerformanceApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        DevicePerformanceClientBuilder clientBuilder = new DevicePerformanceClientBuilder();
        devicePerformanceApi = new Api<>("DevicePerformance.API", clientBuilder, clientKey);
    }
}
