package com

import com.pellaza.coreSecurity.ValidCredentials

/**
 * The PIN setup's work on the PIN-protected credentials store: the current PIN is checked by
 * opening the stored credentials with it; the credentials are saved under the new PIN (as
 * SaveNewPinCommandHandler, pending for its biometric part, does: saved without waiting on an outcome).
 */
class PinSetupCommandHandler(
    private val credentialsRepository: CredentialsRepository,
) : CommandHandler<PinSetupOperation, PinSetupOperation, ReducerAction>(PinSetupOperation::class, false) {

    override suspend fun handleCommand(command: PinSetupOperation): ReducerAction = when (command) {
        is DeregisterStoredCredentials -> when (val stored = credentialsRepository.load(command.pin)) {
            is ValidCredentials -> ReducerAction.BiometricVerificationSuccess(stored)
            else -> ReducerAction.BiometricVerificationRequest
        }
        is SaveNewPin -> {
            val credentials = command.credentials
            if (credentials == null) {
                ReducerAction.BiometricVerificationFatalError
            } else {
                credentialsRepository.save(credentials, command.pin)
                ReducerAction.BiometricVerificationCancel
            }
        }
        else -> ReducerAction.BiometricVerificationFatalError
    }
}
