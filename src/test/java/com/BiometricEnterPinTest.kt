/*
 * Drives the biometric PIN screen through its StateHolderController. The test dispatches PIN
 * actions to the store, then waits for the resulting state or effect. Two entries are written to a
 * test preferences file so the command handler has stored credentials to try the PIN against, and
 * the test checks that the PIN turns nothing on.
 */
package com

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The biometric PIN screen's job: the current PIN is checked against the stored credentials; one
 * they don't open shows the failure and turns nothing on; typing again clears it; close leaves.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricEnterPinTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls with awaitUntil until the predicate holds, then returns the state as read after that
     * wait.
     */
    private fun StateHolderController.awaitState(done: (PinScreenState) -> Boolean): PinScreenState {
        awaitUntil { done(store.state.value) }
        return store.state.value
    }

    @Test
    fun aPinTheStoredCredentialsDoNotOpenShowsTheFailure() {
        val keyValueStore = PrefsKeyValueStore(context.getSharedPreferences("biometric_pin_test", Context.MODE_PRIVATE), Json)
        // Credentials stored under some other PIN (entries the entered PIN can't decrypt).
        keyValueStore.setString("EMAIL_KEY", "c3RvcmVk", false)
        keyValueStore.setString("PASSWORD_KEY", "c3RvcmVk", false)
        val credentials = CredentialStore2(EncryptedStorage(keyValueStore, PinCipher.instance))
        val viewModel = StateHolderController(
            OrderFormReducer(),
            BiometricEnterPinCommandHandler(credentials, BiometricAuthenticator(EventBus(), PreferenceStore2(context), context)),
            NavigationStateHolder(NavigationState()),
        )

        viewModel.store.dispatch(BiometricEnterPinAction.PinChanged("1234"))
        // PinChanged sets the digits and DigitDone with the same PIN starts the check. The failure
        // arrives later, hence the await.
        viewModel.store.dispatch(BiometricEnterPinAction.DigitDone("1234"))
        val failed = viewModel.awaitState { it.status == PinInputStatus.Failed }
        assertEquals(PinState.Failure, failed.style)
        // No biometric_key saved in biometric_login shows that the failed check turned nothing on.
        assertEquals(
            null,
            context.getSharedPreferences("biometric_login", Context.MODE_PRIVATE).getString("biometric_key", null),
        )

        viewModel.store.dispatch(BiometricEnterPinAction.PinChanged("5"))
        // A new digit after the failure returns the screen to Editing. The state then equals a
        // fresh PinScreenState holding only "5", so the failure style is gone too.
        assertEquals(PinScreenState("5"), viewModel.awaitState { it.status == PinInputStatus.Editing })

        val effect = runBlocking {
            viewModel.store.dispatch(BiometricEnterPinAction.CloseAction)
            withTimeout(5_000) {
                var first: BiometricEnterPinEffect? = null
                // Reads effects in 50 ms attempts and idles the main looper between them, so
                // main-thread work that emits the effect gets to run. The outer withTimeout ends
                // the wait after 5 seconds.
                while (first == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    first = withTimeoutOrNull(50) { viewModel.store.effects.first() }
                }
                first
            }
        }
        assertEquals(BiometricEnterPinEffect.Close, effect)
    }
}
