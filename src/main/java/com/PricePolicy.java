package com;

/**
 * The pricing policy of the pricing module (one scoped instance).
 */
public final class PricePolicy {
}
