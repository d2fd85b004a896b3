/*
 * Checks RejectVerificationReducer as pure transitions. Each call takes a state and an init or
 * action, and the test compares the returned state, commands and effects. Init moves from
 * Dismissed to Ignored and asks for one default VerificationCommand, and a Rejected action shows
 * its reason. StartVerification keeps the state and emits one effect. Idle and Dismiss both lead
 * to Dismissed with a Close effect.
 */
package com.dorledor.verification.reject

import com.RejectVerificationAction
import com.RejectVerificationEffect
import com.RejectVerificationInit
import com.RejectVerificationReducer
import com.RejectVerificationState
import com.VerificationCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The declined-verification screen: loading the reason, trying again, leaving. */
@RunWith(RobolectricTestRunner::class)
class RejectVerificationRulesTest {
    private val reducer = RejectVerificationReducer()
    /**
     * The state expected once a reason has arrived; the tests use it both as a result and as a
     * starting state.
     */
    private val shown = RejectVerificationState.RejectReasonData("blurred photo")

    @Test
    fun theStartLoadsTheDeclineAndItsReasonIsShown() {
        val start = reducer.reduce(RejectVerificationState.Dismissed, RejectVerificationInit)
        assertEquals(RejectVerificationState.Ignored, start.state)
        assertEquals(listOf(VerificationCommand()), start.commands)

        assertEquals(shown, reducer.reduce(RejectVerificationState.Ignored, RejectVerificationAction.Rejected("blurred photo")).state)
    }

    @Test
    fun tryAgainStartsTheVerificationAndAFailedLoadOrDismissCloses() {
        val again = reducer.reduce(shown, RejectVerificationAction.StartVerification)
        assertEquals(shown, again.state)
        assertEquals(listOf(RejectVerificationEffect.StartVerification), again.effects)

        // Both actions start from the same Ignored state and must give the same result: Dismissed
        // with a single Close.
        for (leave in listOf(RejectVerificationAction.Idle, RejectVerificationAction.Dismiss)) {
            val result = reducer.reduce(RejectVerificationState.Ignored, leave)
            assertEquals(RejectVerificationState.Dismissed, result.state)
            assertEquals(listOf(RejectVerificationEffect.Close), result.effects)
        }
    }
}
