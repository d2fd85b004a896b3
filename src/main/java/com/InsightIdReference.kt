/*
 * Casts a navigation destination to InsightWebviewDestination and returns its insightId; any other
 * destination type throws ClassCastException.
 */
package com

import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.insights.insightWebview.InsightWebviewDestination

object InsightIdReference {
    fun get(destination: BaseDestination): String {
        return (destination as InsightWebviewDestination).insightId
    }
}
