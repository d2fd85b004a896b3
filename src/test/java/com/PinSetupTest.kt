/*
 * Runs the PIN setup view model with an in-memory CredentialsRepository that records each save as
 * a credentials/PIN pair. The first PIN moves the setup to the repeat step. A repeat that differs
 * gives Fail, counts one attempt and saves nothing, and PinReceivedSuccessfully returns the input
 * to Idle. A matching repeat gives Success and exactly one save of the very credentials object
 * held by PendingCredentials. Another PinReceivedSuccessfully then makes NavigateChangePin the
 * first effect.
 */
package com

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.pellaza.coreSecurity.EmailPassCredentials
import com.pellaza.coreSecurity.ValidCredentials
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The PIN setup's job: the new PIN twice; a repeat that differs is refused and counted, a matching
 * one saves the sign-in's credentials under the PIN and the setup is done.
 */
@RunWith(RobolectricTestRunner::class)
class PinSetupTest {
    /**
     * Saves keep their order; single() below fails on zero saves or on more than one.
     */
    private val saved = mutableListOf<Pair<ValidCredentials, String>>()
    private val store = object : CredentialsRepository {
        override fun hasCredentials() = saved.isNotEmpty()
        // Loading always reports UNKNOWN; the setup is only expected to save.
        override fun load(pin: String): CredentialsResult = InvalidCredentials.UNKNOWN
        override fun save(credentials: ValidCredentials, pin: String) { saved += credentials to pin }
        override fun clear() = saved.clear()
    }

    private fun PinSetupViewModel.awaitState(done: (PinSetupState) -> Boolean): PinSetupState {
        awaitUntil { done(this.store.state.value) }
        return this.store.state.value
    }

    @Test
    fun newPinTwiceSavesTheSignInCredentials() {
        val signIn = EmailPassCredentials("user@example.com", "secret")
        // PendingCredentials holds the sign-in that the setup must save; assertSame checks it is
        // the same object and not a copy.
        val pending = PendingCredentials().apply { credentials = signIn }
        val viewModel = PinSetupViewModel(
            SavedStateHandle(mapOf("REGISTRATION_ARG_KEY" to true)), PinSetupReducer(), PinSetupCommandHandler(store),
            pending, PinSetupRouter(NavigationState()),
        )

        viewModel.store.dispatch(EnterPin("1234"))
        // The first PIN is kept as confirm, and the step moves to the repeat.
        assertEquals(PinSetupState.PinStep.SETUP_NEW_PIN_REPEAT, viewModel.awaitState { it.confirm == "1234" }.step)
        viewModel.store.dispatch(EnterPin("9999"))
        val refused = viewModel.awaitState { it.input == PinInputState.Fail }
        assertEquals(1, refused.attempts)
        assertEquals(0, saved.size)
        // After the Fail state this returns the input to Idle before the next repeat is typed.
        viewModel.store.dispatch(PinReceivedSuccessfully)
        viewModel.awaitState { it.input == PinInputState.Idle }

        viewModel.store.dispatch(EnterPin("1234"))
        viewModel.awaitState { it.input == PinInputState.Success }
        // The credentials and the PIN go to the store together in one save.
        assertSame(signIn, saved.single().first)
        assertEquals("1234", saved.single().second)
        // Under Robolectric, main-looper work runs only when the looper is idled, so each round
        // idles it and then waits up to 50 ms for an effect. withTimeout caps the whole loop at 5
        // s and throws TimeoutCancellationException if nothing arrives.
        val effect = runBlocking {
            viewModel.store.dispatch(PinReceivedSuccessfully)
            withTimeout(5_000) {
                var first: PinSetupEffect? = null
                while (first == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    first = kotlinx.coroutines.withTimeoutOrNull(50) { viewModel.store.effects.first() }
                }
                first
            }
        }
        assertEquals(PinSetupEffect.NavigateChangePin, effect)
    }
}
