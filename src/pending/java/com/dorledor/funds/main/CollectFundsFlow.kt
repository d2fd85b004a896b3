/*
 * Collects the controller's Boolean flow through DelayedEmitCollector, which acts only on false
 * values.
 */
package com.dorledor.funds.main

import com.EventHandler
import com.FundsAction
import com.FundsController

suspend fun FundsController.collectFundsFlow(callback: EventHandler<FundsAction>) {
    flow.collect(DelayedEmitCollector(callback))
}
