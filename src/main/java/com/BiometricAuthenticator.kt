/*
 * Turns on biometric login by checking that the device can authenticate, building a prompt from
 * string resources and storing the key only after a successful prompt. showBiometricPrompt wraps
 * the callback-based BiometricPrompt as a suspend call: success resumes with the caller's mapping,
 * an error resumes with an AuthenticationException, and cancelling the coroutine dismisses the
 * prompt. Both methods read contextProvider.context when called and give up if it is null.
 */
package com

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import com.AuthenticationResult.Success
import androidx.core.content.ContextCompat
import com.pellaza.pa.markets.R
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BiometricAuthenticator(
    private val contextProvider: EventBus,
    private val preferences: PreferenceStore2,
    context: Context
) {
    private val biometricManager = BiometricManager.from(context)

    suspend fun enableBiometricLogin(key: String): Boolean {
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
        // returns false without showing a prompt.
        if (biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) return false

        val context = contextProvider.context ?: return false
        val promptInfo = PromptInfo.Builder()
            .setTitle(context.getString(R.string.app_auth_biometric_id_alert_title))
            .setDescription(context.getString(R.string.pa_new_auth_face_id_alert_description))
            .setNegativeButtonText(context.getString(R.string.pa_new_auth_cancel_button))
            .build()

        // The mapping ignores the biometric result and always yields Success(key), so a
        // non-Success result here only comes from the Error return for a missing context or
        // cipher; prompt errors are thrown out of this method as AuthenticationException instead.
        val authResult = showBiometricPrompt(promptInfo) { Success(key) }
        if (authResult !is Success) return false
        preferences.storeKey(key)
        return true
    }

    private suspend fun showBiometricPrompt(
        promptInfo: PromptInfo,
        onAuthenticated: (BiometricPrompt.AuthenticationResult) -> AuthenticationResult
    ): AuthenticationResult {
        val activity = contextProvider.context
        // Cipher creation runs on Dispatchers.IO; a null cipher ends with Error before any prompt
        // appears.
        val cipher: Cipher? = withContext(Dispatchers.IO) { preferences.createCipher() }
        if (activity == null || cipher == null) return AuthenticationResult.Error
        val executor = ContextCompat.getMainExecutor(activity)
        return suspendCancellableCoroutine { continuation ->
            val resultHandler = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    // The isActive check drops a callback that arrives after cancellation, since
                    // resuming a finished continuation would throw.
                    if (continuation.isActive) continuation.resume(onAuthenticated(result))
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(
                            AuthenticationException(errorCode, errString)
                        )
                    }
                }
            }

            val biometricPrompt = BiometricPrompt(activity, executor, resultHandler)
            biometricPrompt.authenticate(promptInfo, CryptoObject(cipher))
            // Registered after authenticate so that cancelling the awaiting coroutine also cancels
            // the prompt.
            continuation.invokeOnCancellation { biometricPrompt.cancelAuthentication() }
        }
    }
}
