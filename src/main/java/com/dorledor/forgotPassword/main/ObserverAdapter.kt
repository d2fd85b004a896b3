/*
 * Turns a plain (T) -> Unit function into a lifecycle Observer whose equality and hash follow the
 * wrapped function.
 */
package com.dorledor.forgotPassword.main

import androidx.lifecycle.Observer
import com.FunctionAdapter

class ObserverAdapter<T>(@JvmField val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override val functionDelegate: Function<*> get() = function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
