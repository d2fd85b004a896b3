/*
 * Adapts a FunctionDelegate into a ChangeObserver that passes each changed value to the delegate,
 * with equality and hashing taken from the wrapped callback.
 */
package com

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val callback: FunctionDelegate<T?>) : ChangeObserver<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter compares by its delegate.
        return if (other is ChangeObserver<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
