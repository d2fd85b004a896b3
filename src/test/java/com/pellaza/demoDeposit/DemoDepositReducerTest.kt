/*
 * Checks DemoDepositReducer directly through reduce(state, action). The button's status follows
 * the amount field, and pressing it while Enabled sends one DemoDepositCommand and moves to
 * Loading. Error and Done actions decide whether the sheet shows a message or closes.
 */
package com.pellaza.demoDeposit

import com.ButtonStatus
import com.DemoDepositAction
import com.DemoDepositButtonAction
import com.DemoDepositCommand
import com.DemoDepositEffect
import com.DemoDepositFieldAction
import com.DemoDepositReducer
import com.DemoDepositState
import org.junit.Assert.assertEquals
import org.junit.Test

class DemoDepositReducerTest {
    private val reducer = DemoDepositReducer()

    @Test
    fun anAmountEnablesTheButtonAndPressingItDepositsOnce() {
        val empty = DemoDepositState()
        // With no amount entered, pressing the button sends nothing.
        assertEquals(emptyList<Any>(), reducer.reduce(empty, DemoDepositButtonAction).commands)

        val typed = reducer.reduce(empty, DemoDepositFieldAction("100")).state
        assertEquals(ButtonStatus.Enabled, typed.buttonStatus)
        val sent = reducer.reduce(typed, DemoDepositButtonAction)
        assertEquals(listOf(DemoDepositCommand("100")), sent.commands)
        assertEquals(ButtonStatus.Loading, sent.state.buttonStatus)
        // A second press while Loading sends no second command, so one press makes one deposit.
        assertEquals(emptyList<Any>(), reducer.reduce(sent.state, DemoDepositButtonAction).commands)
        // An amount of only a space counts as empty and disables the button.
        assertEquals(ButtonStatus.Disabled, reducer.reduce(typed, DemoDepositFieldAction(" ")).state.buttonStatus)
    }

    @Test
    fun anErrorShowsUntilTheAmountChangesAndSuccessClosesTheSheet() {
        val sending = DemoDepositState(amount = "100", buttonStatus = ButtonStatus.Loading)
        // The error text is kept in the state, and the button returns from Loading to Enabled.
        val failed = reducer.reduce(sending, DemoDepositAction.Error("Enter an amount")).state
        assertEquals("Enter an amount", failed.error)
        assertEquals(ButtonStatus.Enabled, failed.buttonStatus)
        // Editing the amount clears the error.
        assertEquals(null, reducer.reduce(failed, DemoDepositFieldAction("150")).state.error)
        // Done reduced from Loading yields only the Close effect.
        assertEquals(listOf(DemoDepositEffect.Close), reducer.reduce(sending, DemoDepositAction.Done).effects)
    }
}
