package com;

/**
 * The graph's session manager: the accounts, the sign-in state, the balance and the feature
 * switches of the signed-in user.
 */
public final class SessionManagerImpl implements SessionManager {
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
}
