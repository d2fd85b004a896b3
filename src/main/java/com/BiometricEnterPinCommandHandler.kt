/*
 * Handles a command to enable biometrics by checking its PIN first. Biometric login is enabled
 * with that PIN only when the credentials are valid.
 */
package com

import com.pellaza.coreSecurity.ValidCredentials

class BiometricEnterPinCommandHandler(
    private val credentialsRepository: CredentialsRepository,
    private val dependencies: BiometricAuthenticator
) : CommandHandler<EnableBiometricsWithPin, Any, BiometricEnterPinAction>(
    EnableBiometricsWithPin::class,
    false
) {

    override suspend fun handleCommand(command: EnableBiometricsWithPin): BiometricEnterPinAction {
        // A valid PIN gives BiometricEnabled when enableBiometricLogin returns true and
        // CloseAction when it returns false. InvalidCredentials and every other result give
        // PinIncorrect without trying to enable anything.
        return when (credentialsRepository.checkCredentials(command.pin)) {
            is ValidCredentials -> {
                if (dependencies.enableBiometricLogin(command.pin)) BiometricEnterPinAction.BiometricEnabled
                else BiometricEnterPinAction.CloseAction
            }

            is InvalidCredentials -> {
                BiometricEnterPinAction.PinIncorrect
            }

            // CredentialsResult is an open interface: another answer opens nothing either.
            else -> BiometricEnterPinAction.PinIncorrect

        }
    }
}
