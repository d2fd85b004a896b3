package com;

/**
 * Opens the realtime socket only while the app is in the foreground with an account loaded.
 */
public final class ForegroundGate {
    public final AppForegroundState foregroundState;
    public final AccountsRepository accountRepository;

    public ForegroundGate(AppForegroundState foregroundState, AccountsRepository accountRepository) {
        this.foregroundState = foregroundState;
        this.accountRepository = accountRepository;
    }
}
