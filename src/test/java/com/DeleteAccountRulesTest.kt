/*
 * Checks ReducerImpl, the delete-account sheet's reducer, as pure transitions: each call takes a
 * state and an action and returns the new state with its commands and effects. The flag in
 * DataWillBeLost marks a request in flight. The tests follow it through a tap, a failure, an
 * answer and a close.
 */
package com

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The delete-account sheet's rules (ReducerImpl). */
class DeleteAccountRulesTest {
    private val reducer = ReducerImpl()

    @Test
    fun deleteSendsOneRequestAndShowsLoading() {
        // From the idle state (false), a tap sets the flag and issues one PositionRequest.
        val first = reducer.reduce(AccountDeletionState.DataWillBeLost(false), DeleteClicked)
        assertEquals(AccountDeletionState.DataWillBeLost(true), first.state)
        assertEquals(listOf(PositionRequest), first.commands)

        // A second tap while the request runs sends nothing more.
        val second = reducer.reduce(first.state, DeleteClicked)
        assertEquals(first.state, second.state)
        assertTrue(second.commands.isEmpty())
    }

    @Test
    fun failureStopsLoadingAndTellsTheUser() {
        // A failure clears the flag so the user can tap again, and it raises ShowError.
        val result = reducer.reduce(AccountDeletionState.DataWillBeLost(true), PositionResult.DeletionFailed)
        assertEquals(AccountDeletionState.DataWillBeLost(false), result.state)
        assertEquals(listOf(DialogEvent.ShowError.INSTANCE), result.effects)
    }

    @Test
    fun answerIsShownAndCloseClosesTheSheet() {
        val answered = reducer.reduce(
            AccountDeletionState.DataWillBeLost(true),
            PositionResult.ResultReceived("Check your email", "We sent a confirmation link."),
        )
        assertEquals(AccountDeletionState.DeleteAccountResult("Check your email", "We sent a confirmation link."), answered.state)

        // Close from the result state emits only the Close effect.
        val closed = reducer.reduce(answered.state, CloseClicked)
        assertEquals(listOf(DialogEvent.Close.INSTANCE), closed.effects)
    }
}
