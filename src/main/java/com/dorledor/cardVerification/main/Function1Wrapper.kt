package com.dorledor.cardVerification.main

import com.ActionHandler as Wc3
import com.FunctionAdapter as r21

class Function1Wrapper(val function: Function1<Nothing, Unit>) : Wc3<Any?>, r21 {

    override fun handle(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two wrappers are equal only when both implement Wc3 and r21 and wrap equal delegates. This
     * keeps composer change checks stable when a wrapper is recreated around the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Wc3<*>) return false
        if (other !is r21) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * Consistent with equals: the hash is based on the delegate only.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
