/*
 * Wraps a (Any?) -> Unit lambda as an Observer: accept passes each value straight to it, and
 * equality and hashing follow the wrapped function, so two adapters over one lambda instance are
 * equal.
 */
package com.dorledor.feature.priceAlerts.createAlert

import com.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun accept(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
