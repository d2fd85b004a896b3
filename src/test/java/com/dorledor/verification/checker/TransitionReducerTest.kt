/*
 * Calls TransitionReducer.reduce with a state and a screen or back event, then checks the result's
 * state, effects and commands. A select event gives an open effect. A navigate event carries the
 * target state itself. What Back does depends on isSuspendedByRestrictionMessage on the Pending
 * state.
 */
package com.dorledor.verification.checker

import com.BackNavigationEvent
import com.ConfirmExitCommand
import com.FullVerificationCheckerEffect
import com.FullVerificationCheckerState
import com.ScreenEvent
import com.TransitionReducer
import com.VerificationItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The full verification checker's rules (TransitionReducer). */
@RunWith(RobolectricTestRunner::class)
class TransitionReducerTest {
    /**
     * The reducer is shared by every call in the test, and each call starts from a state the test
     * builds.
     */
    private val reducer = TransitionReducer()

    @Test
    fun aStartedVerificationOpensTheSdkAndAFailureShowsTheError() {
        // Kotlin lambdas compare by identity, so the OpenItem equality holds only because the same
        // item instance is put in and compared.
        val item = VerificationItem("token", "DE", {}, {}, "requested")
        val opened = reducer.reduce(FullVerificationCheckerState.Loading, ScreenEvent.SelectEvent(item))
        assertEquals(listOf(FullVerificationCheckerEffect.OpenItem(item)), opened.effects)

        // Navigating to Error adopts that state and emits no effect.
        val failed = reducer.reduce(FullVerificationCheckerState.Loading, ScreenEvent.NavigateEvent(FullVerificationCheckerState.Error))
        assertEquals(FullVerificationCheckerState.Error, failed.state)
        assertEquals(emptyList<Any>(), failed.effects)

        // A completed check that is not verified produces the ShowNotVerified effect.
        val notVerified = reducer.reduce(FullVerificationCheckerState.Loading,
            ScreenEvent.NavigateEvent(FullVerificationCheckerState.Completed(isVerified = false)))
        assertEquals(listOf(FullVerificationCheckerEffect.ShowNotVerified), notVerified.effects)
    }

    @Test
    fun backAsksToConfirmOnlyWhileARestrictionMessageHoldsTheReview() {
        val held = FullVerificationCheckerState.Pending(isSuspendedByRestrictionMessage = true)
        // While the restriction message holds the review, Back sets isSendingComment and issues
        // ConfirmExitCommand instead of leaving.
        val confirm = reducer.reduce(held, BackNavigationEvent.BackPressed)
        assertEquals(held.copy(isSendingComment = true), confirm.state)
        assertEquals(listOf(ConfirmExitCommand), confirm.commands)

        // Without the restriction hold, Back navigates away at once.
        val back = reducer.reduce(FullVerificationCheckerState.Pending(), BackNavigationEvent.BackPressed)
        assertEquals(listOf(FullVerificationCheckerEffect.NavigateBack), back.effects)

        // A message clears isSendingComment, returning to the held state, and shows the text it
        // carries.
        val message = reducer.reduce(held.copy(isSendingComment = true), ScreenEvent.MessageEvent("sent"))
        assertEquals(held, message.state)
        assertEquals(listOf(FullVerificationCheckerEffect.ShowMessage("sent")), message.effects)
    }
}
