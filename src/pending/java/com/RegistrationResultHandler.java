/*
 * Installation listener that completes tokenSource with the entry's installationId once the
 * registration status settles. Errors are ignored and leave the listener waiting.
 */
package com;

public final class RegistrationResultHandler implements InstallationStateListener {
    public final CompletionSource<String> tokenSource;

    public RegistrationResultHandler(CompletionSource<String> completionSource) {
        this.tokenSource = completionSource;
    }

    @Override // com.InstallationStateListener
    public final boolean onError(Exception exception) {
        return false;
    }

    @Override // com.InstallationStateListener
    public final boolean onRegistrationState(InstallationEntry entry) {
        // Only UNREGISTERED, REGISTERED and REGISTER_ERROR end the wait and return true; any other
        // status returns false, and trySetResult keeps the first result.
        if (entry.status() == PersistedInstallation.RegistrationStatus.UNREGISTERED || entry.status() == PersistedInstallation.RegistrationStatus.REGISTERED || entry.status() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
            this.tokenSource.trySetResult(entry.installationId);
            return true;
        }
        return false;
    }
}
