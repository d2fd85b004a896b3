/*
 * Wraps a one-argument function as a ValueObserver, forwarding each onChanged value to it, and
 * bases equality on that function.
 */
package com.dorledor.feature.aiAnalytics.chartAnalysis

import com.FunctionDelegateHolder
import com.ValueObserver

class ObserverFunctionAdapter(val function: Function1<Any?, Unit>) : ValueObserver, FunctionDelegateHolder {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Adapters wrapping equal functions compare equal, keeping Compose remember keys stable.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ValueObserver || other !is FunctionDelegateHolder) {
            return false
        }

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
