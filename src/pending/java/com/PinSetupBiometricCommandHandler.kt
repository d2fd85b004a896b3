/*
 * Handles PinSetupBiometricCommand by enabling biometric login with the command's PIN on the main
 * dispatcher. Only after that finishes does it sync the auth state and return
 * Callback2.BiometricProcessed.
 */
package com

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinSetupBiometricCommandHandler(val pinRepository: BiometricAuthenticator, val biometricAuthenticator: AuthService) : CommandHandler<PinSetupBiometricCommand, Any, Callback2>(PinSetupBiometricCommand::class, false) {
    override suspend fun handleCommand(command: PinSetupBiometricCommand): Callback2 {
        withContext(Dispatchers.Main) {
            pinRepository.enableBiometricLogin(command.pin)
        }
        biometricAuthenticator.syncAuthState()
        return Callback2.BiometricProcessed
    }
}
