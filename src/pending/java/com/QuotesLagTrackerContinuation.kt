package com

import java.util.concurrent.TimeUnit

suspend fun IQuotesLagTracker.QuotesLagTracker.reportLagPeriodically() {
    while (true) {
        // The interval is read from remote config on every loop, so a changed frequency applies
        // from the next wait.
        delay(TimeUnit.MINUTES.toMillis(enhanceConfig.remoteConfig.quotesMonitoringConfig.trackingFrequencyMinutes))
        // Reporting and resetting under the lock keeps counters from changing between the report
        // and the reset.
        synchronized(this.lock) {
            IQuotesLagTracker.QuotesLagTracker.reportAndReset(this)
        }
    }
}
