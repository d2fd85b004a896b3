package com;

/**
 * Resolves the app's hosts for the balance requests.
 */
public final class DomainResolver {
    public final AppIdProvider hostRegistry;
    public final BalanceRepository balanceRepository;

    public DomainResolver(AppIdProvider hostRegistry, BalanceRepository balanceRepository) {
        this.hostRegistry = hostRegistry;
        this.balanceRepository = balanceRepository;
    }
}
