/*
 * Adapts a one-argument function into an ActionConsumer of StoreAction. Equality and hash come
 * from the wrapped function, so two adapters around equal functions compare equal.
 */
package com

class Function1Consumer(val function: Function1<StoreAction, Unit>) : ActionConsumer<StoreAction>, FunctionAdapter {
    override fun accept(value: StoreAction) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ActionConsumer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
