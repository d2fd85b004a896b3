package com

/**
 * What the verification router shows while it finds out where the user goes: the loader, or the
 * error with a retry. It starts with the loader.
 */
sealed interface VerificationRouterState {
    data object Loading : VerificationRouterState

    data object Error : VerificationRouterState

    companion object {
        @JvmField
        val Initial: VerificationRouterState = Loading
    }
}
