/*
 * Drives InstrumentReducer directly, with no store or handlers, and checks the state and command
 * list that each reduce returns. Every test starts from the same init state for EURUSD and account
 * 7 and reduces the loaded instrument into it. Each result then feeds the next reduce, so every
 * step sees the state the previous one produced.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import com.InstrumentState.Loaded
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The instrument screen's reducer (first-commit InstrumentReducer, with TradeStateReducer for the
 * stop-loss / take-profit editor): loading the instrument, and the order form's steps.
 */
class InstrumentReducerTest {

    private val reducer = InstrumentReducer()
    /**
     * Account id 7 is the value the first test expects back, both on the loaded state and as the
     * Grant command's amount.
     */
    private val opening = InstrumentState.StoreStateInit("markets", "list", "EURUSD", 7L, null, null, false)

    private fun loaded(): OrderAction.InstrumentLoaded = eurusdLoaded()

    @Test
    fun theLoadedInstrumentOpensTheFormAndStartsItsRequests() {
        val result = reducer.reduce(opening, loaded())
        val state = result.state as Loaded
        assertEquals("EURUSD", state.symbol)
        assertEquals(7L, state.accountId)
        assertEquals(Loaded.ItemEvent.TRADE, state.selectedTab)
        assertEquals(InstrumentUiState.Loading, state.info)
        val commands = result.commands
        // Order matters here: Modify must be the first command and Cancel the last, with Grant and
        // Remove anywhere between them.
        assertTrue(commands.first() is TradeAction.Update.Modify)
        assertTrue(commands.any { it is TradeAction.Claim.Grant && it.amount == 7L })
        assertTrue(commands.any { it is TradeAction.Remove })
        assertEquals(TradeAction.Cancel.INSTANCE, commands.last())
    }

    @Test
    fun volumeStepsStayInTheLimitsAndRecalculateTheMargin() {
        val state = reducer.reduce(opening, loaded()).state

        // One step up from the loaded volume of 0.10 gives 0.11, and the single Submit command
        // carries that new text.
        val up = reducer.reduce(state, VolumeStepClicked(true))
        assertEquals("0.11", (up.state as Loaded).form.volume.text)
        val submit = up.commands.single() as TradeAction.Submit
        assertEquals("0.11", submit.symbol)

        // 0.12 is above the instrument's maximum: the volume stays.
        val over = reducer.reduce(up.state, VolumeStepClicked(true))
        assertEquals("0.11", (over.state as Loaded).form.volume.text)
        assertTrue(over.commands.isEmpty())
    }

    @Test
    fun tickingTakeProfitProposesALevelPastTheStopLevelAndChecksIt() {
        // A quote with bid 1.10000 and ask 1.10010 is reduced in first, because the proposed level
        // and its check are computed from these prices.
        val quoted = reducer.reduce(
            reducer.reduce(opening, loaded()).state,
            OrderAction.QuoteUpdated(7L, Loaded.PriceQuoteValue(BigDecimal("1.10000")), Loaded.PriceQuoteValue(BigDecimal("1.10010")), null),
        ).state

        // TradeStateReducer's StopLossChange edits the take-profit field: ask 1.10010 + (20 + 100) points.
        val ticked = reducer.reduce(quoted, TradeOrderAction.StopLossChange(true))
        val takeProfit = (ticked.state as Loaded).form.takeProfit
        assertTrue(takeProfit.isChecked)
        // 120 points of 0.00001 add 0.00120 to the ask of 1.10010, giving 1.10130.
        assertEquals("1.10130", takeProfit.value.text)
        // The check: the level, measured from the bid a buy closes at.
        val check = ticked.commands.single() as TradeAction.Transaction
        assertEquals(BigDecimal("1.10130") to BigDecimal("1.10000"), check.price to check.stopLoss)
    }
}
