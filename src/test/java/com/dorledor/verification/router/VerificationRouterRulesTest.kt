/*
 * Checks VerificationRouterProducer as a reducer on its own, with no view model or network. Each
 * reduce call takes a state and an action and returns the next state with its commands and
 * effects. Both start and retry move to Loading and issue one VerificationCommand. Every check
 * outcome maps to exactly one navigation effect, and Unknown leads to the Error state with nothing
 * else.
 */
package com.dorledor.verification.router

import com.VerificationCommand
import com.VerificationRetryState
import com.VerificationRouterAction
import com.VerificationRouterEffect
import com.VerificationRouterProducer
import com.VerificationRouterState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The verification router's rules: the check it runs for its flags, and where each outcome leads. */
@RunWith(RobolectricTestRunner::class)
class VerificationRouterRulesTest {
    /**
     * One producer serves every reduce call; each call passes its state in explicitly.
     */
    private val producer = VerificationRouterProducer()

    @Test
    fun startAndRetryRunTheCheckWithTheDestinationsFlags() {
        // Even when starting from Error, Init moves to Loading. With these values, Init(true,
        // false, false) yields a command with all three flags false, so the command's flags do not
        // follow Init's first argument.
        val start = producer.reduce(VerificationRouterState.Error, VerificationRouterAction.Init(true, false, false))
        assertEquals(VerificationRouterState.Loading, start.state)
        assertEquals(listOf(VerificationCommand(autoTrade = false, shouldShowProgress = false, shouldSkipCard = false)), start.commands)

        // The retry is reduced with a VerificationRetryState as its action. Here (false, true,
        // true) yields a command with all three flags true.
        val retry = producer.reduce(VerificationRouterState.Error, VerificationRetryState(false, true, true))
        assertEquals(VerificationRouterState.Loading, retry.state)
        assertEquals(listOf(VerificationCommand(autoTrade = true, shouldShowProgress = true, shouldSkipCard = true)), retry.commands)
    }

    @Test
    fun eachOutcomeOpensItsScreenAndAFailedCheckShowsTheError() {
        // Every outcome is reduced from Loading, the state the check runs in.
        fun effectOf(action: VerificationRouterAction) = producer.reduce(VerificationRouterState.Loading, action).effects

        assertEquals(listOf(VerificationRouterEffect.OpenIntro), effectOf(VerificationRouterAction.Gone))
        assertEquals(listOf(VerificationRouterEffect.OpenReject), effectOf(VerificationRouterAction.Rejected))
        assertEquals(listOf(VerificationRouterEffect.OpenChecker), effectOf(VerificationRouterAction.Accepted))
        // Accepted and Pending both lead to the same checker screen.
        assertEquals(listOf(VerificationRouterEffect.OpenChecker), effectOf(VerificationRouterAction.Pending))
        assertEquals(listOf(VerificationRouterEffect.Close), effectOf(VerificationRouterAction.Initial))
        // The Card outcome passes its string unchanged into the OpenCard effect.
        assertEquals(listOf(VerificationRouterEffect.OpenCard("4111")), effectOf(VerificationRouterAction.Card("4111")))

        val failed = producer.reduce(VerificationRouterState.Loading, VerificationRouterAction.Unknown)
        assertEquals(VerificationRouterState.Error, failed.state)
        // With no effect and no command, the screen stays on the error until a retry is reduced.
        assertTrue(failed.effects.isEmpty() && failed.commands.isEmpty())
    }
}
