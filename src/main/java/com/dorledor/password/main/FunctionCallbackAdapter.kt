package com.dorledor.password.main

import com.EventHandler2
import com.FunctionAdapter

// Wraps a function so it can be passed where an EventHandler2 is expected
class FunctionCallbackAdapter(private val function: Function1<Any?, Unit>) : EventHandler2<Any?>, FunctionAdapter {
    override fun handle(event: Any?) {
        function.invoke(event)
    }

    override val functionDelegate get() = function

    /**
     * Equality and the hash both come from the wrapped function, so two adapters around the same
     * function are equal, which keeps Compose from treating a rebuilt adapter as a changed
     * parameter.
     */
    override fun equals(other: Any?): Boolean =
        other is EventHandler2<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
