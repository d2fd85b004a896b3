/*
 * Wraps a lambda as an ActionHandler that passes each handled value straight to it and exposes the
 * lambda as functionDelegate.
 */
package com.dorledor.feature.bonusCenter.enterPromoCode

import com.ActionHandler
import com.FunctionAdapter

class FunctionDelegate(val action: (Any?) -> Unit) : ActionHandler<Any?>, FunctionAdapter {

    override fun handle(what: Any?) {
        action(what)
    }

    override val functionDelegate: Function<*>
        get() = action

    /**
     * Two wrappers around the same lambda compare equal, which is consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ActionHandler<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
