package com.dorledor.funds.transactionDetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class Function1Adapter(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equality and hashing go through the wrapped function, so two adapters around the same lambda
     * compare equal.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality requires the other object to be both an observer and a function adapter,
        // and then compares their delegates.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
