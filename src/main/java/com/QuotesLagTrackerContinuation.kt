/*
 * Loops until its coroutine is cancelled, reporting the tracker under its lock after each remotely
 * configured wait in minutes.
 */
package com

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun QuoteLagListener.QuoteLagTracker.reportLagPeriodically() {
    while (true) {
        delay(TimeUnit.MINUTES.toMillis(appComponent.remoteConfig.quotesLagTrackingConfig.trackingFrequencyMinutes))
        synchronized(this.lock) {
            QuoteLagListener.QuoteLagTracker.report(this)
        }
    }
}
