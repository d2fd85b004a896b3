/*
 * Forwards each collected value downstream as a `MetricsLoaded` event, casting the value to
 * `MetricsWidgetData`.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class FlowMapCollector<T>(
    val downStream: FlowCollector<MetricsWidgetEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downStream.emit(MetricsWidgetEvent.MetricsLoaded(value as MetricsWidgetData))
    }
}
