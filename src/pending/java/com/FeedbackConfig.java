package com;

import com.usabilla.sdk.ubform.AppInfo;

import org.jetbrains.annotations.NotNull;

public final class FeedbackConfig {

    @NotNull
    public final AppInfo appInfo;

    @NotNull
    public final FeedbackDeviceInfo deviceInfo;

    @NotNull
    public final CoroutineScope2 scope;

    public FeedbackConfig(@NotNull AppInfo appInfo, @NotNull FeedbackDeviceInfo feedbackDeviceInfo, @NotNull CoroutineScope2 coroutineScope2) {
        this.appInfo = appInfo;
        this.deviceInfo = feedbackDeviceInfo;
        this.scope = coroutineScope2;
    }
}
