/*
 * Checks SocialLoginReducer as a plain function: each test hands reduce a state and a message,
 * then asserts the new state, commands and effects, with no screen or network involved. Both tests
 * start from the Google-click result kept in a field.
 */
package com

import com.AuthService.AuthMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in options screen's rules: a chosen provider locks the other buttons until an answer frees them. */
@RunWith(RobolectricTestRunner::class)
class Auth2RulesTest {

    private val reducer = SocialLoginReducer()

    /**
     * JUnit builds a new instance for each test, so each test gets its own copy of this
     * Google-click result and starts from its locked state.
     */
    private val google = reducer.reduce(Auth2State(), Auth2Message.GoogleClickResult)

    @Test
    fun aProviderClickStartsItsSignInAndLocksTheOthers() {
        assertEquals(ButtonStatus.Loading, google.state.googleButtonStatus)
        assertEquals(ButtonStatus.Disabled, google.state.facebookButtonStatus)
        assertEquals(ButtonStatus.Disabled, google.state.emailButtonStatus)
        assertEquals(Auth2StartSocialAuthCommand(SocialProvider.GOOGLE, AuthMethod.GOOGLE), google.commands.single())
        // The profile's provider, not the clicked button, picks the busy button.
        val data = SocialLoginResult.SocialAuthData(provider = "facebook")
        // Reduced from the locked Google state rather than the default. Google drops from Loading
        // to Disabled while Facebook takes Loading.
        val success = reducer.reduce(google.state, CommandResult.SocialAuthSuccess(data))
        assertEquals(ButtonStatus.Disabled, success.state.googleButtonStatus)
        assertEquals(ButtonStatus.Loading, success.state.facebookButtonStatus)
        assertEquals(Auth2Command.ProcessSocialAuth(data), success.commands.single())
    }

    @Test
    fun aReportedFailureFreesEveryButton() {
        // A null-message ShowToast returns the state to the default Auth2State, so the buttons get
        // their default statuses back, and passes the null on as the toast's text.
        val toast = reducer.reduce(google.state, CommandResult.ShowToast(null))
        assertEquals(Auth2State(), toast.state)
        assertEquals(Auth2Effect.Toast(null), toast.effects.single())
    }
}
