package com;

/**
 * The leverage options offered when an account's leverage is changed (one scoped instance).
 */
public final class LeverageOptions {
}
