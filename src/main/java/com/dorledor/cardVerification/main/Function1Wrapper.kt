package com.dorledor.cardVerification.main

import com.ActionHandler
import com.FunctionAdapter

class Function1Wrapper(val function: Function1<Nothing, Unit>) : ActionHandler<Any?>, FunctionAdapter {

    override fun handle(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two wrappers are equal only when both implement ActionHandler and FunctionAdapter and wrap equal delegates. This
     * keeps composer change checks stable when a wrapper is recreated around the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ActionHandler<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * Consistent with equals: the hash is based on the delegate only.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
