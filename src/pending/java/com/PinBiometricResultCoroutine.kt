/*
 * Shows a biometric prompt through the handler's authenticator. Its title and use-PIN button text
 * come from string resources. With no context available it returns ContextUnavailable.
 */
package com

import com.pellaza.pa.markets.R

internal class PinBiometricResultCoroutine(
    private val handler: PinBiometricCommandHandler,
) {
    suspend operator fun invoke() =
        with(handler.biometricAuthenticator) {
            (contextProvider.get() ?: return@with BiometricResult.ContextUnavailable).run {
                AuthenticationDialogOptions.Builder().apply {
                    title = getString(R.string.app_auth_biometric_id_alert_title)
                    negativeButtonText = getString(R.string.app_auth_biometric_id_alert_use_pin_button)
                }.build().let { showBiometricPrompt(it, BiometricPromptCallback(1, this@with)) }
            }
        }
}
