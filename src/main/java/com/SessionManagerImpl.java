package com;

import android.net.Uri;

/**
 * The graph's session manager: the accounts, the sign-in state, the balance and the feature
 * switches of the signed-in user. It is the app's deep-link router (BaseDeeplinkHandler): the main
 * activity hands it the link it was opened with, and DeeplinkNavigation opens the link's screen.
 */
public final class SessionManagerImpl extends BaseDeeplinkHandler implements SessionManager {
    public final NavigationState contexts;
    public final AccountsRepository accountRepository;
    public final AuthService authRepository;
    public final BalanceRepository balanceRepository;
    public final FeatureConfig featureConfig;
    /** The site's domain (promotion links open its pages). */
    public final DomainController configHolder;

    public SessionManagerImpl(NavigationState contexts, AccountsRepository accountRepository,
            AuthService authRepository, BalanceRepository balanceRepository, FeatureConfig featureConfig,
            DomainController configHolder) {
        super(contexts, accountRepository, authRepository);
        this.contexts = contexts;
        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.balanceRepository = balanceRepository;
        this.featureConfig = featureConfig;
        this.configHolder = configHolder;
    }

    /** Keeps the deep link the activity was opened with until it is navigated to (none: no link waits). */
    @Override
    public void handle(Uri uri) {
        onUriReceived(uri);
    }

    /** Opens the waiting link's screen (a link that needs a signed-in user waits until there is one). */
    @Override
    public void handleDeeplink() {
        onDismissed();
    }
}
