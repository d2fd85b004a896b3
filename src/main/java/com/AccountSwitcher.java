package com;

/**
 * Switches the account the app works with (one scoped instance of the graph).
 */
public final class AccountSwitcher {
}
