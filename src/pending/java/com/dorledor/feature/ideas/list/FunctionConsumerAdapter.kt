/*
 * Wraps a one-argument function as an EventHandler2: onEvent passes each value to that function.
 * Equality and hash code come from functionDelegate, which is the same function cast to
 * BooleanSource. Two adapters over one function therefore compare equal. If the function is not a
 * BooleanSource, the cast throws, including inside equals and hashCode.
 */
package com.dorledor.feature.ideas.list

import com.BooleanSource
import com.EventHandler2
import com.FunctionAdapter

class FunctionConsumerAdapter(
    val function: Function1<Any?, Unit>
) : EventHandler2<Any?>, FunctionAdapter {
    override val functionDelegate: BooleanSource<*>
        get() {
            return function as BooleanSource<*>
        }

    override fun onEvent(value1: Any?) {
        function.invoke(value1)
    }

    override fun equals(other: Any?): Boolean {
        if (other is EventHandler2<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
