/*
 * Reads Registry.DEFAULT while the class loads and exposes a constant zero.
 */
package com;

import androidx.constraintlayout.core.state.Registry;

public final class InitHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Registry registry = Registry.DEFAULT;
    }
}
