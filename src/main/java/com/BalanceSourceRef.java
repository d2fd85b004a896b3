package com;

import kotlin.jvm.functions.Function0;

/**
 * Hands the funds repository the balance repository when it reads it.
 */
public final class BalanceSourceRef implements Function0<BalanceRepository> {
    public final int kind;
    public final BalanceRepository balanceRepository;

    public BalanceSourceRef(int kind, BalanceRepository balanceRepository) {
        this.kind = kind;
        this.balanceRepository = balanceRepository;
    }

    @Override
    public BalanceRepository invoke() {
        return balanceRepository;
    }
}
