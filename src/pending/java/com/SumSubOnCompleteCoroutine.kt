package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sumSubOnCompleteCoroutine(
    lifecycle: Lifecycle,
    token: SumSubLaunchConfig,
    resultSink: SumSubSdkStarter,
    sdkOptions: ActionInvoker
) {
    // Fetch a fresh token off the main thread, then relaunch once the lifecycle is resumed
    val newToken = withContext(Dispatchers.IO) { token.onTokenExpiration() }
    // A null token leaves the SDK unstarted.
    if (newToken != null) {
        // Start runs only once RESUMED; if the lifecycle is destroyed first, it never runs.
        lifecycle.withResumed {
            resultSink.start(SumSubLaunchConfig.withAccessToken(token, newToken), sdkOptions)
        }
    }
}
