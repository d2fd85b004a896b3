package com.dorledor.auth.registration

import com.EventHandler2
import com.FunctionAdapter

/**
 * Wraps a lambda so that it is compared by the wrapped function and not by identity.
 */
class FunctionObserver(val function: Function1<Any?, Unit>) : EventHandler2<Any?>, FunctionAdapter {
    override fun handle(event: Any?) = accept(event)

    override fun accept(o: Any?) {
        function.invoke(o)
    }

    override val functionDelegate: Function<*>
        get() = function

    /** The form's Register button. */
    fun onRegisterClick() = accept(com.RegistrationResult.SubmitStarted)

    /**
     * Hash and equality both come from the delegate, which keeps them consistent for equal
     * wrappers.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Only something that is both an EventHandler2 and a FunctionAdapter can be equal to this object.
        if (other is EventHandler2<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
}
