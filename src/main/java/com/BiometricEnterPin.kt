package com

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import javax.crypto.Cipher

/** The biometric PIN screen's view model (first-commit StateHolderController, ServiceFactory case 12). */
typealias BiometricEnterPinViewModel = StateHolderController

/** A destination's config under the name BiometricEnterPinDestination gives it. */
typealias ScenarioConfig = DestinationTrackInfo

/**
 * What the biometric PIN screen's store takes (OrderFormReducer's OrderFormEvent, the command
 * handler's AuthEvent): the screen's actions and the PIN check's answers.
 */
sealed interface BiometricEnterPinAction {
    /** The PIN typed so far. */
    data class PinChanged(val pin: String) : BiometricEnterPinAction

    /** The PIN is complete: check it (the reducer's SubmitClicked). */
    data class DigitDone(val pin: String) : BiometricEnterPinAction

    /** The pad's erase key (the reducer's ClearClicked). */
    data object BackAction : BiometricEnterPinAction

    /** The screen is left (the reducer's CloseClicked): the close button, or biometrics are on now. */
    sealed interface Leave : BiometricEnterPinAction

    data object CloseAction : Leave

    data object BiometricEnabled : Leave

    /** The PIN check started (the reducer's OrderFormEvent.RequestStarted). */
    data object RequestStarted : BiometricEnterPinAction

    /** The PIN check failed (the reducer's OrderFormEvent.RequestFailed). */
    sealed interface RequestFailed : BiometricEnterPinAction

    /** The stored credentials did not open with this PIN. */
    data object PinIncorrect : RequestFailed
}

/** Where the biometric PIN entry stands. */
enum class PinInputStatus { Editing, Pending, Failed }

/** The biometric PIN screen's state (OrderFormReducer's OrderFormState). */
data class PinScreenState(
    val pin: String = "",
    val status: PinInputStatus = PinInputStatus.Editing,
) {
    /** How the PIN dots show. */
    val style: PinState
        get() = if (status == PinInputStatus.Failed) PinState.Failure else PinState.Idle
}

/** The biometric PIN screen's effects (OrderFormReducer's OrderFormEffect). */
sealed interface BiometricEnterPinEffect {
    data object Close : BiometricEnterPinEffect

    /** Erase after a failed check: the failed PIN stays shown; the next digit starts a new one. */
    data object Reset : BiometricEnterPinEffect
}

/** Carries out the biometric PIN screen's effects. */
class BiometricEnterPinEffectHandler(private val navigationState: NavigationState) {
    fun handleEffect(effect: BiometricEnterPinEffect) {
        when (effect) {
            BiometricEnterPinEffect.Close -> navigationState.controller.pop()
            BiometricEnterPinEffect.Reset -> Unit
        }
    }
}

/**
 * A PIN pad with a title: [onChange] gets the PIN after each digit (a digit after a failed check
 * starts a new PIN), [onDigit] the complete PIN, [onBack] the erase key, [onDone] the close button.
 */
@Composable
fun pinScreen(
    pin: String,
    title: String,
    style: PinState,
    onChange: (String) -> Unit,
    onDigit: (String) -> Unit,
    onDone: () -> Unit,
    onBack: () -> Unit,
) {
    val count = 4
    PinCodePad(
        title = title,
        pin = pin,
        count = count,
        pinState = style,
        enabled = true,
        onDigit = { digit ->
            val typed = if (style == PinState.Failure) "" else pin
            if (typed.length < count) {
                val next = typed + digit
                onChange(next)
                if (next.length == count) onDigit(next)
            }
        },
        onErase = onBack,
    ) {
        TextButton(onClick = onDone, modifier = Modifier.padding(top = 8.dp).testTag("pinClose")) {
            Text(stringResource(R.string.pa_new_auth_cancel_button))
        }
    }
}

/** What the biometric prompt gave: the key it unlocked, or no prompt (no cipher or activity). */
sealed interface AuthenticationResult {
    data class Success(val key: String) : AuthenticationResult

    data object Error : AuthenticationResult
}

/** The biometric prompt ended with an error, the user's cancel included. */
class AuthenticationException(val errorCode: Int, val errString: CharSequence) : Exception(errString.toString())

/**
 * The biometric login's key store: the key kept for the biometric unlock, under a keystore cipher
 * the biometric prompt unlocks. That cipher's algorithm names are among the app's hidden strings
 * (as PinCipher's are), and none is decoded here: [createCipher] has no cipher to give, so the
 * prompt is not shown and no key is stored.
 */
class PreferenceStore2(context: Context) {
    private val prefs = context.getSharedPreferences("biometric_login", Context.MODE_PRIVATE)

    fun createCipher(): Cipher? = null

    fun storeKey(key: String) {
        prefs.edit().putString("biometric_key", key).apply()
    }
}
