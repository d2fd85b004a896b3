/*
 * Holds the app info, device info and coroutine scope that feedback code receives together; all
 * three are non-null references set once in the constructor.
 */
package com;

import com.usabilla.sdk.ubform.AppInfo;

import org.jetbrains.annotations.NotNull;

public final class FeedbackConfig {

    @NotNull
    public final AppInfo appInfo;

    @NotNull
    public final FeedbackDeviceInfo deviceInfo;

    @NotNull
    public final kotlinx.coroutines.CoroutineScope scope;

    public FeedbackConfig(@NotNull AppInfo appInfo, @NotNull FeedbackDeviceInfo feedbackDeviceInfo, @NotNull kotlinx.coroutines.CoroutineScope coroutineScope2) {
        this.appInfo = appInfo;
        this.deviceInfo = feedbackDeviceInfo;
        this.scope = coroutineScope2;
    }
}
