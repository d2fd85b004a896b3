package com

import com.BiometricEnterPinAction as AuthEvent
import com.pellaza.coreSecurity.ValidCredentials

class BiometricEnterPinCommandHandler(
    private val credentialsRepository: CredentialsRepository,
    private val dependencies: BiometricAuthenticator
) : CommandHandler<EnableBiometricsWithPin, Any, AuthEvent>(
    EnableBiometricsWithPin::class,
    false
) {

    override suspend fun handleCommand(command: EnableBiometricsWithPin): AuthEvent {
        // The when is exhaustive over the two results, so a new result type must get its own
        // branch.
        return when (credentialsRepository.checkCredentials(command.pin)) {
            is ValidCredentials -> {
                // The PIN is stored for biometric login only after it passes the check, so a wrong
                // PIN never enables biometrics.
                if (dependencies.enableBiometricLogin(command.pin)) AuthEvent.BiometricEnabled
                else AuthEvent.CloseAction
            }

            is InvalidCredentials -> {
                AuthEvent.PinIncorrect
            }

            // CredentialsResult is an open interface: another answer opens nothing either.
            else -> AuthEvent.PinIncorrect

        }
    }
}
