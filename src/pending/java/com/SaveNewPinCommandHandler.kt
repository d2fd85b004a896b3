/*
 * Handles SaveNewPin by storing the pin with the command's credentials, and also saving it as the
 * biometric pin when biometrics are enabled.
 */
package com

class SaveNewPinCommandHandler(val pinStorage: SessionStore, val dependencies: BiometricAuthenticator) : CommandHandler<SaveNewPin, Any, PinEvent>(SaveNewPin::class, false) {
    override suspend fun handleCommand(command: SaveNewPin): PinEvent {
        // Without credentials nothing is stored.
        val credentials = command.credentials ?: return PinEvent.NoCredentials

        pinStorage.save(credentials, command.pin)

        // Only a checkAvailability result of 0 lets the stored preference decide.
        val isBiometricEnabled = if (dependencies.biometricManager.checkAvailability() == 0) {
            dependencies.preferences.isBiometricEnabled()
        } else {
            false
        }

        if (isBiometricEnabled) {
            dependencies.preferences.saveBiometricPin(command.pin)
        }

        return PinEvent.PinSaved
    }
}
