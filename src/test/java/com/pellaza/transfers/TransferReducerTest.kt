/*
 * Checks TransferReducer by feeding reduce one event at a time and reading back the returned state
 * and commands. Each test starts from the shared content state and hands every returned state into
 * the next call, so the sequence of events decides whether Transfer is Disabled, Enabled or
 * Loading.
 */
package com.pellaza.transfers

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.AccountPreview
import com.ButtonStatus
import com.Calculate
import com.RefreshAction
import com.TransferScreenEvent
import com.Transfer
import com.TransferReducer
import com.TransferSettingsCommand
import com.TransferButtonClicked
import com.TransferState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferReducerTest {
    /**
     * One reducer serves every call and is handed the previous state each time, so a test's
     * history lives only in the values it passes along.
     */
    private val reducer = TransferReducer()
    private val main = account(1)
    private val savings = account(2)
    private val partner = account(3)
    /**
     * Starting state: amount "0" with the cursor after it, USD, sending from main to savings,
     * Transfer disabled, and savings and partner as the receiving accounts that AccountSelected
     * ids are matched against.
     */
    private val content = TransferState.Content(
        TextFieldValue("0", TextRange(1)), "USD", "", "", false, false,
        main, savings, true, ButtonStatus.Disabled, listOf(savings, partner),
    )

    private fun account(id: Long) =
        TransferState.DestinationAccount(id, 0, "Account $id", "", "", "USD", AccountPreview.DefaultAccountPreview.INSTANCE)

    /**
     * Types the text with the cursor at its end and casts the new state to Content, so a test
     * fails with a cast error if the reducer leaves the content state.
     */
    private fun input(state: TransferState, text: String) =
        reducer.reduce(state, TransferScreenEvent.AmountInput(TextFieldValue(text, TextRange(text.length)))).state as TransferState.Content

    @Test
    fun amountTakesAtMostTwoDecimalsAndEnablesTransferAboveZero() {
        val typed = input(content, "12.3")
        assertEquals("12.3", typed.amount.text)
        assertEquals(ButtonStatus.Enabled, typed.buttonStatus)
        // A third decimal and a second separator are refused: the field keeps its value.
        assertEquals("12.3", input(typed, "12.345").amount.text)
        assertEquals("12.3", input(typed, "1.2.3").amount.text)
        // Clearing the field reads as zero, with the cursor after it, and disables Transfer.
        val cleared = input(typed, "")
        assertEquals(TextFieldValue("0", TextRange(1)), cleared.amount)
        assertEquals(ButtonStatus.Disabled, cleared.buttonStatus)
    }

    @Test
    fun transferIsSentOnlyWhenEnabledAndAFailureShowsItsMessage() {
        // The starting state is Disabled, so a press yields no command.
        assertEquals(emptyList<Any>(), reducer.reduce(content, TransferButtonClicked.instance).commands)

        val typed = input(content, "50")
        val sent = reducer.reduce(typed, TransferButtonClicked.instance)
        // The command carries both accounts and the amount's text as typed, not a formatted
        // number.
        assertEquals(listOf(Transfer(main, savings, "50")), sent.commands)
        assertEquals(ButtonStatus.Loading, (sent.state as TransferState.Content).buttonStatus)
        // A second press while it is being sent sends nothing more.
        assertEquals(emptyList<Any>(), reducer.reduce(sent.state, TransferButtonClicked.instance).commands)

        val failed = reducer.reduce(sent.state, TransferScreenEvent.TransferFailed("Not enough money")).state as TransferState.Content
        assertEquals(ButtonStatus.Enabled, failed.buttonStatus)
        assertTrue(failed.showErrors)
        assertEquals("Not enough money", failed.errorMessage)
    }

    @Test
    fun aCalculationThatSucceedsAfterAFailedOneLetsTransferBePressed() {
        val toPartner = reducer.reduce(input(content, "20"), TransferScreenEvent.AccountSelected(partner.id))
        val failed = reducer.reduce(toPartner.state, TransferScreenEvent.CalculationFailed("Limit exceeded")).state
        // Back to the first receiving account: its calculation for the same amount succeeds.
        val chosen = reducer.reduce(failed, TransferScreenEvent.AccountSelected(savings.id))
        // Selecting savings again asks for a new calculation with the "20" typed before the
        // failure.
        assertEquals(listOf(Calculate(main, savings, "20")), chosen.commands)

        val calculated = reducer.reduce(chosen.state, TransferScreenEvent.CalculationResult("20.00", "")).state as TransferState.Content
        assertEquals(ButtonStatus.Enabled, calculated.buttonStatus)
        assertEquals(listOf(Transfer(main, savings, "20")), reducer.reduce(calculated, TransferButtonClicked.instance).commands)
    }

    @Test
    fun choosingAnotherAccountRecalculatesAndAFailedCalculationBlocksTransfer() {
        val typed = input(content, "20")
        val chosen = reducer.reduce(typed, TransferScreenEvent.AccountSelected(partner.id))
        assertEquals(partner, (chosen.state as TransferState.Content).toAccount)
        assertEquals(listOf(Calculate(main, partner, "20")), chosen.commands)
        // An id that isn't among the receiving accounts changes nothing.
        assertEquals(chosen.state, reducer.reduce(chosen.state, TransferScreenEvent.AccountSelected(99)).state)

        val failed = reducer.reduce(chosen.state, TransferScreenEvent.CalculationFailed("Limit exceeded")).state as TransferState.Content
        assertEquals(ButtonStatus.Disabled, failed.buttonStatus)
        assertTrue(failed.isAmountLabelError)
        // Refreshing from the Error state, which holds no content, yields exactly one command,
        // TransferSettingsCommand.
        assertEquals(listOf(TransferSettingsCommand), reducer.reduce(TransferState.Error, RefreshAction.INSTANCE).commands)
    }
}
