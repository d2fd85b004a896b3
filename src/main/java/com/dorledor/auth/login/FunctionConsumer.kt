/*
 * Adapts a Kotlin lambda to ActionConsumer by forwarding each accept call to it, and exposes that
 * lambda so two wrappers compare equal.
 */
package com.dorledor.auth.login

import com.ActionConsumer

import com.FunctionAdapter

/**
 * Wraps a [Function1] as an [ActionConsumer]; equality follows the wrapped function.
 */
class FunctionConsumer<T : Any>(
    val function: Function1<T, Unit>,
) : ActionConsumer<T>, FunctionAdapter {

    override fun accept(t: T) {
        function(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Any ActionConsumer that is also a FunctionAdapter matches when its delegate equals this
     * one's.
     */
    override fun equals(other: Any?): Boolean {
        return other is ActionConsumer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
