/*
 * Drives ResetPasswordReducer directly, with no coroutines: each step passes the previous result's
 * state and one input to reduce. The test reads the resulting state and the commands that step
 * emitted. filled() builds a form from the token message and the three typed fields. Each test
 * then adds a check result, and where it matters a Save.
 */
package com

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The password screen's rules: the form opens from the link's token, Save sends the right reset, a refusal frees the button. */
@RunWith(RobolectricTestRunner::class)
class PasswordRulesTest {

    private val reducer = ResetPasswordReducer()

    /**
     * Chains reduce calls so the steps read in order; only the last result's commands are checked,
     * the earlier ones are dropped.
     */
    private fun ReducerResult<ResetPasswordState, Any, ResetPasswordEffect>.then(input: ResetPasswordInput) = reducer.reduce(state, input)

    private fun filled(token: String?) = reducer.reduce(ResetPasswordState.LoadingState, PasswordCheckResult.TokenReceived(token))
        .then(ResetPasswordInput.CurrentPasswordTextChanged("old-secret"))
        .then(ResetPasswordInput.NewPasswordValueTextChanged("New-secret1"))
        .then(ResetPasswordInput.PasswordRepeatTextChanged("New-secret1"))

    @Test
    fun aLinkFormSendsTheResetByTokenOnceThePasswordMeetsTheRules() {
        val opened = reducer.reduce(ResetPasswordState.LoadingState, PasswordCheckResult.TokenReceived("link-token"))
        // Opening the form asks at once for a check of the empty password.
        assertEquals(PasswordCheckCommand(""), opened.commands.single())
        val typed = filled("link-token")
        // Typing alone leaves the button disabled; it is enabled only once a Validated result with
        // isValid true arrives.
        assertEquals(ButtonStatus.Disabled, (typed.state as ResetPasswordState.NewPassword).buttonStatus)
        val checked = typed.then(PasswordCheckResult.Validated(mapOf("8 characters" to RequirementStatus.SUCCESS), true))
        assertEquals(ButtonStatus.Enabled, (checked.state as ResetPasswordState.NewPassword).buttonStatus)

        val sent = checked.then(ResetPasswordInput.SavePressed)
        assertEquals(ButtonStatus.Loading, (sent.state as ResetPasswordState.NewPassword).buttonStatus)
        // With a link token, Save sends ResetByToken with the token in the place of the current
        // password.
        assertEquals(ResetByToken("link-token", "New-secret1", "New-secret1", true), sent.commands.single())

        // A refusal shows the field errors and frees the button.
        val refused = sent.then(ResetPasswordInput.NewPassword(null, "Too common", null))
        assertEquals("Too common", (refused.state as ResetPasswordState.NewPassword).newPasswordError)
        // After the refusal the button is Enabled again rather than stuck at Loading, so the user
        // can retry.
        assertEquals(ButtonStatus.Enabled, (refused.state as ResetPasswordState.NewPassword).buttonStatus)
    }

    @Test
    fun withoutALinkSaveSendsTheChangeWithTheCurrentPassword() {
        // Without a token, the command is ResetByEmail with the current password typed earlier; an
        // empty requirement map marked valid is enough for Save to send.
        val checked = filled(null).then(PasswordCheckResult.Validated(emptyMap(), true))
        assertEquals(ResetByEmail("old-secret", "New-secret1", "New-secret1", true), checked.then(ResetPasswordInput.SavePressed).commands.single())
    }
}
