/*
 * Drives ChangeLeverageReducer, LeverageAlertMapper and PartnerAttachmentReducer directly. Each
 * reduce takes a state and an event and returns the next state together with its commands and
 * effects, and the tests chain those results. No server or Android runtime is involved; the alert
 * text comes from a stub ResourceProvider that returns "low margin" for one string id and "other"
 * for every other id.
 */
package com

import com.dorledor.utils.leveragePicker.FbsToken
import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account settings sheets' rules: change leverage (ChangeLeverageReducer, its alert: LeverageAlertMapper), attach to a partner (PartnerAttachmentReducer). */
class AccountSheetsRulesTest {
    private val leverage = ChangeLeverageReducer()
    private val partner = PartnerAttachmentReducer()

    /**
     * This loaded state offers 100 and 500. The test below shows that 100 counts as the account's
     * own leverage, and every leverage case starts from this state.
     */
    private fun loadedLeverage(): ChangeLeverageState =
        leverage.reduce(
            ChangeLeverageState(),
            ChangeLeverageEvent.Loaded(LeverageResponse(100, true, 500, "", mapOf(100L to "1:100", 500L to "1:500"))),
        ).state

    @Test
    fun onlyAnotherLeverageCanBeConfirmedAndOnlyOnce() {
        val loaded = loadedLeverage()
        // Nothing has been picked yet, so the button starts disabled.
        assertEquals(ChangeLeverageState.ButtonState.Disabled, loaded.buttonState)
        // Choosing the account's own leverage again leaves the button off.
        assertEquals(
            ChangeLeverageState.ButtonState.Disabled,
            leverage.reduce(loaded, ChangeLeverageEvent.OnLeverageChange(100)).state.buttonState,
        )

        val chosen = leverage.reduce(loaded, ChangeLeverageEvent.OnLeverageChange(500)).state
        // Confirming emits one Set command carrying the picked 500 and moves the button to
        // Loading.
        val confirmed = leverage.reduce(chosen, ChangeLeverageEvent.ConfirmLeverage)
        assertEquals(listOf(ChangeLeverageCommand.Set(500)), confirmed.commands)
        assertEquals(ChangeLeverageState.ButtonState.Loading, confirmed.state.buttonState)
        // A second confirm while the button is Loading yields no command, so a double tap sends
        // only one request.
        assertTrue(leverage.reduce(confirmed.state, ChangeLeverageEvent.ConfirmLeverage).commands.isEmpty())
    }

    @Test
    fun aRefusedLeverageIsShownAndCanBeSentAgain() {
        val sending = leverage.reduce(
            leverage.reduce(loadedLeverage(), ChangeLeverageEvent.OnLeverageChange(500)).state,
            ChangeLeverageEvent.ConfirmLeverage,
        ).state
        // A failure shows the server's text and re-enables the button, so the same value can be
        // confirmed again.
        val refused = leverage.reduce(sending, ChangeLeverageEvent.ChangeFailed("Not allowed"))
        assertEquals(listOf(ChangeLeverageEffect.ShowMessage("Not allowed")), refused.effects)
        assertEquals(ChangeLeverageState.ButtonState.Enabled, refused.state.buttonState)
        // On success the sheet closes, with no message.
        assertEquals(listOf(ChangeLeverageEffect.Close), leverage.reduce(sending, ChangeLeverageEvent.Changed).effects)
    }

    @Test
    fun aLowerLeverageWarnsOfTheMarginAndTheAccountsOwnShowsNoAlert() = runBlocking {
        val alerts = LeverageAlertMapper(object : ResourceProvider {
            override fun getString(id: Int) = if (id == R.string.app_account_settings_leverage_bottomsheet_low_margin_alert) "low margin" else "other"
            override fun getString(id: Int, vararg formatArgs: Any?) = getString(id)
            override fun getStringArray(id: Int) = emptyArray<String>()
        })
        suspend fun alertFor(state: ChangeLeverageState, pick: Long): ChangeLeverageState.Content {
            val picked = leverage.reduce(state, ChangeLeverageEvent.OnLeverageChange(pick))
            // The picked state's single command is fed to the mapper as a one-item flow; its first
            // output is the alert event handed back to the reducer.
            val alert = alerts.createFlow(flowOf<Any>(picked.commands.single())).first() as PickerEvent.ContentEvent
            return leverage.reduce(picked.state, ChangeLeverageEvent.AlertChanged(alert)).state.data as ChangeLeverageState.Content
        }
        // 50 is below the account's 100, so the test expects the low margin text with the risk
        // border style.
        val lower = alertFor(loadedLeverage(), 50)
        assertEquals("low margin" to FbsToken.Base.BorderStyle.TOKEN_BASE_BORDER_STYLE_RISK, lower.message to lower.style)
        // Picking the account's own 100 yields an empty message, meaning no alert.
        assertEquals("", alertFor(loadedLeverage(), 100).message)
    }

    @Test
    fun thePartnerIdIsSentOnceAndARefusalShowsUnderTheField() {
        val typed = partner.reduce(AttachmentState(), PartnerAttachmentAction.Change("12345")).state
        // Submit sends the typed id once, and the state it returns makes a repeated Submit produce
        // no command.
        val sent = partner.reduce(typed, PartnerAttachmentAction.Submit)
        assertEquals(listOf(AttachPartnerCommand("12345")), sent.commands)
        assertTrue(partner.reduce(sent.state, PartnerAttachmentAction.Submit).commands.isEmpty())

        // A text toast fed back into the reducer becomes the error shown under the field, while
        // the typed id is kept.
        val refused = partner.reduce(sent.state, ToastVariant.TextToast("No partner with this ID was found")).state
        assertEquals(AttachmentState("12345", "No partner with this ID was found", false), refused)
        // Typing again clears the objection.
        assertEquals(null, partner.reduce(refused, PartnerAttachmentAction.Change("1234")).state.errorText)

        // A resource toast is the success path here, and its last effect closes the sheet.
        val attached = partner.reduce(sent.state, ToastVariant.ResourceToast(0))
        assertEquals(PartnerAttachmentEffect.Close, attached.effects.last())
    }
}
