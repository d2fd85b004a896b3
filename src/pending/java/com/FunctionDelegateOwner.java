/*
 * Exposes a BooleanSource as the implementer's function delegate.
 */
package com;

public interface FunctionDelegateOwner {
    BooleanSource<?> getFunctionDelegate();
}
