package com;

/**
 * Trade form intent that carries one immutable enabled flag.
 */
public final class EnabledFlag implements TradeFormIntent {
    public final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
