/*
 * Flow catch handler that logs the error's message and swallows it without emitting anything to
 * the collector.
 */
package com

import com.usabilla.sdk.ubform.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturebillaErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.logError("Error getting FeatureModel. Caused by: ${error.message}")
    }
}
