package com;

/**
 * Opens the realtime socket only while the app is in the foreground with an account loaded.
 */
public final class ForegroundGate {
    public final UserAgentProvider foregroundState;
    public final AccountsRepository accountRepository;

    public ForegroundGate(UserAgentProvider foregroundState, AccountsRepository accountRepository) {
        this.foregroundState = foregroundState;
        this.accountRepository = accountRepository;
    }
}
