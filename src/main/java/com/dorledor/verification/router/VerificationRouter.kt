package com.dorledor.verification.router

import com.VerificationRouterAction

/** The router screen's event sink, as its compiled callbacks name it. */
class VerificationRouter {
    fun interface FunctionObserver {
        fun onChanged(action: VerificationRouterAction)
    }
}
