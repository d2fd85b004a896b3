/*
 * Logs a screen_view analytics event when the advanced verification flow transitions on
 * ManualScreenAction or CloseDialogAction. The old and new states are ignored: only the event
 * decides what gets logged, and any other event logs nothing.
 */
package com

import com.dorledor.verification.full.advanced.mvu.AdvancedVerificationState
import com.dorledor.verification.full.advanced.mvu.VerificationState

class VerificationScreenTracker(
    val analytics: Analytics,
) : TransitionListener<AdvancedVerificationState, VerificationState> {

    override fun onTransition(
        event: VerificationState,
        oldState: AdvancedVerificationState,
        newState: AdvancedVerificationState
    ) {
        // Each branch builds its own map, so the action and screen_name keys added to one event
        // never carry over into another.
        when (event) {
            ManualScreenAction -> {
                val params = mutableMapOf(
                    "context" to "verificationFull",
                    "object" to "fullVerificationManualScreen"
                )
                params["action"] = "viewed"
                params["screen_name"] = "full verification manual"
                analytics.logEvent("screen_view", params)
            }
            CloseDialogAction -> {
                val params = mutableMapOf(
                    "context" to "verificationFull",
                    "object" to "closeFullDialog"
                )
                params["action"] = "viewed"
                params["screen_name"] = "close full"
                analytics.logEvent("screen_view", params)
            }
        }
    }
}
