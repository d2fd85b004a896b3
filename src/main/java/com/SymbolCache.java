package com;

/**
 * Cache of instrument symbols shared by the quotes repository and the quotes state (one scoped
 * instance).
 */
public final class SymbolCache {
}
