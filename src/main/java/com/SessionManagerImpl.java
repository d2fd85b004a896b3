package com;

import android.net.Uri;

/**
 * The graph's session manager: the accounts, the sign-in state, the balance and the feature
 * switches of the signed-in user.
 */
public final class SessionManagerImpl implements SessionManager {
    private Uri pendingLink;

    public final NavigationState contexts;
    public final AccountsRepository accountRepository;
    public final AuthService authRepository;
    public final BalanceRepository balanceRepository;
    public final FeatureConfig featureConfig;

    public SessionManagerImpl(NavigationState contexts, AccountsRepository accountRepository,
            AuthService authRepository, BalanceRepository balanceRepository, FeatureConfig featureConfig) {
        this.contexts = contexts;
        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.balanceRepository = balanceRepository;
        this.featureConfig = featureConfig;
    }

    /** Keeps the deep link the activity was opened with until it is navigated to; a null uri keeps the earlier one. */
    @Override
    public synchronized void handle(Uri uri) {
        if (uri != null) {
            pendingLink = uri;
        }
    }

    /** The deep link not yet navigated to, once. */
    @Override
    public synchronized Uri consume() {
        Uri uri = pendingLink;
        pendingLink = null;
        return uri;
    }
}
