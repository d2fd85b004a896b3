package com;

/**
 * The positions screens' repository as the app graph builds it (AppComponent case 160, one per
 * app): what it is handed, for the positions view models to read. No first-commit file holds it
 * under another name, and nothing outside the graph calls a member of it yet.
 */
public final class PositionsRepository {
    public final AccountsRepository accountRepository;
    public final FavoritesRepository favoritesRepository;
    public final ProfileRepository profileRepository;
    public final MarketsRepo marketsRepository;
    public final UserLoader userRepository;
    public final BalanceWatcher balanceWatcher;
    public final PositionsConfig positionsConfig;
    public final KeyValueStore keyValueStore;
    public final AuthService authRepository;
    public final AccountStore sessionStore;
    public final PaymentsRepository paymentsRepository;

    public PositionsRepository(AccountsRepository accountRepository, FavoritesRepository favoritesRepository,
            ProfileRepository profileRepository, MarketsRepo marketsRepository, UserLoader userRepository,
            BalanceWatcher balanceWatcher, PositionsConfig positionsConfig, KeyValueStore keyValueStore,
            AuthService authRepository, AccountStore sessionStore, PaymentsRepository paymentsRepository) {
        this.accountRepository = accountRepository;
        this.favoritesRepository = favoritesRepository;
        this.profileRepository = profileRepository;
        this.marketsRepository = marketsRepository;
        this.userRepository = userRepository;
        this.balanceWatcher = balanceWatcher;
        this.positionsConfig = positionsConfig;
        this.keyValueStore = keyValueStore;
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.paymentsRepository = paymentsRepository;
    }
}
