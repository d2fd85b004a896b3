/*
 * Picks the router screen from state: a full-screen loader while loading, or an error panel. A
 * try-again click on the panel dispatches a VerificationRetryState, built from the three flags,
 * through onAction.
 */
package com.dorledor.verification.router

import androidx.compose.runtime.Composable
import com.EventHandler2
import com.ErrorPanel
import com.BasicLoader as FullScreenLoader
import com.VerificationRouterAction
import com.VerificationRetryState
import com.VerificationRouterState

@Composable
internal fun VerificationRouterContent(
    state: VerificationRouterState,
    shouldCheckCardVerification: Boolean,
    canShowAcceptStatus: Boolean,
    isFromDeeplink: Boolean,
    onAction: EventHandler2<VerificationRouterAction>
) {
    when (state) {
        VerificationRouterState.Error -> {
            ErrorPanel(
                onTryAgainClick = {
                    onAction.dispatch(
                        VerificationRetryState(
                            shouldCheckCardVerification,
                            canShowAcceptStatus,
                            isFromDeeplink
                        )
                    )
                }
            )
        }

        // The loading branch shows only the loader, and no action can be dispatched from it.
        VerificationRouterState.Loading -> {
            FullScreenLoader()
        }
    }
}
