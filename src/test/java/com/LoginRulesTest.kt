/*
 * Exercises LoginReducer step by step, feeding each returned state into the next reduce and
 * checking the commands and effects it emits. It then tests the pieces that act on them: the
 * effect handler's toast, the retry timer handler's flow of messages and PatternValidator. The
 * countdown test runs the timer's messages back through the reducer to check that the button is
 * enabled again.
 */
package com

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screen's rules: when a login is tried, what a refusal does, and the retry countdown. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    private val reducer = LoginReducer()
    /**
     * The email keeps its surrounding spaces so the tests can tell where it is passed on as typed
     * and where it is trimmed.
     */
    private val typed = LoginUiState(email = " a@b.io ", password = "secret")

    @Test
    fun loginIsTriedOnceAndNotDuringTheCountdown() {
        val tried = reducer.reduce(typed, LoginAction.LoginClicked)
        assertEquals(ButtonStatus.Loading, tried.state.loginButtonState)
        // The login command carries the email exactly as typed, spaces included, with its last
        // flag set to false.
        assertEquals(listOf(ConfigCommand.BatchConfigAtomicRunner(" a@b.io ", "secret", false)), tried.commands)
        // A second tap while the first login runs sends nothing.
        assertTrue(reducer.reduce(tried.state, LoginAction.LoginClicked).commands.isEmpty())
        // During the countdown the command goes out marked to be skipped.
        val waiting = reducer.reduce(tried.state, LoginMessage.RetryLater(3))
        assertEquals(ButtonStatus.Disabled, waiting.state.loginButtonState)
        // RetryLater(3) becomes a RetryTimer whose time.nanos is 3, and the button stays disabled.
        assertEquals(3L, (waiting.commands.single() as ConfigCommand.RetryTimer).time.nanos)
        val skipped = reducer.reduce(waiting.state, LoginAction.LoginClicked)
        assertTrue((skipped.commands.single() as ConfigCommand.BatchConfigAtomicRunner).enabled)
    }

    @Test
    fun answersOfTheLogin() {
        val loading = reducer.reduce(typed, LoginAction.LoginClicked).state
        val fieldErrors = reducer.reduce(loading, LoginMessage.InputError(null, "Wrong password")).state
        // A field error enables the button again and puts the message on the password field, while
        // a general error only produces an effect.
        assertEquals(ButtonStatus.Enabled, fieldErrors.loginButtonState)
        assertEquals("Wrong password", fieldErrors.passwordError)
        assertEquals(listOf(LoginEffect.ShowError("down")), reducer.reduce(loading, LoginMessage.Error("down")).effects)
        // A login that went through hands the trimmed email and the password on to the PIN setup.
        assertEquals(
            listOf(LoginEffect.LoggedIn("a@b.io", "secret")),
            reducer.reduce(loading, LoginMessage.Success(UserState(7))).effects,
        )
    }

    @Test
    fun refusedLoginShowsItsMessage() {
        val notifier = ToastNotifier(ApplicationProvider.getApplicationContext())
        LoginEffectHandler(PendingCredentials(), notifier, NavigationState()).handleEffect(LoginEffect.ShowError("down"))
        // Idling the main looper lets the toast posted by the handler be shown before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("down", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun countdownShowsEachSecondThenEnablesTheButton() = runBlocking {
        val handler = LoginRetryTimerCommandHandler(AndroidResources(ApplicationProvider.getApplicationContext()))
        // TimeValue(2) yields three texts, for 2, 1 and 0 s, followed by RetryTimerFinished. The
        // flow then completes, which lets toList return.
        val messages = handler.createFlow(flowOf<Any>(ConfigCommand.RetryTimer(TimeValue(2)))).toList()
        assertEquals(
            listOf(
                LoginMessage.RetryTimerTextChanged("Too many attempts. Try again in 2 s"),
                LoginMessage.RetryTimerTextChanged("Too many attempts. Try again in 1 s"),
                LoginMessage.RetryTimerTextChanged("Too many attempts. Try again in 0 s"),
                LoginMessage.RetryTimerFinished,
            ),
            messages,
        )
        var state = LoginUiState(loginButtonState = ButtonStatus.Disabled)
        messages.forEach { state = reducer.reduce(state, it).state }
        // Replaying the four messages from a disabled button ends with the button enabled and the
        // message hidden.
        assertEquals(ButtonStatus.Enabled, state.loginButtonState)
        assertFalse(state.showMessage)
    }

    @Test
    fun emailPattern() {
        // Surrounding spaces and a plus in the local part are accepted, while a domain without a
        // dot and a space inside the address are refused.
        assertTrue(PatternValidator.matchesPattern(" Name.Surname+x@mail.example.com "))
        assertFalse(PatternValidator.matchesPattern("name@mail"))
        assertFalse(PatternValidator.matchesPattern("name mail@example.com"))
    }
}
