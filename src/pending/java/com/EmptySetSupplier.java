/*
 * Each call to get returns the shared immutable empty set from Collections.
 */
package com;

import java.util.Collections;

public final class EmptySetSupplier implements ObjectSupplier {
    @Override // com.ObjectSupplier
    public final Object get() {
        return Collections.EMPTY_SET;
    }
}
