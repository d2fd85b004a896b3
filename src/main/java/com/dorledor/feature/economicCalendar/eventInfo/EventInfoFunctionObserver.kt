/*
 * Wraps a one-argument lambda as an EventHandler2 that passes each value to it unchanged. Equality
 * and hash depend only on the lambda, so any EventHandler2 FunctionAdapter holding the same lambda
 * compares equal.
 */
package com.dorledor.feature.economicCalendar.eventInfo

import com.EventHandler2
import kotlin.jvm.internal.FunctionAdapter

class EventInfoFunctionObserver(val function: Function1<Any?, Unit>) :
    EventHandler2<Any?>, FunctionAdapter {
    override fun handle(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (other is EventHandler2<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
