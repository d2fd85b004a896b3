package com;

/**
 * The funds screens' cache (the graph's FundsCache).
 */
public final class FundsCacheImpl implements FundsCache {
}
