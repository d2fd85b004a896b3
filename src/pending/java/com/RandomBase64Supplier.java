/*
 * Returns a fresh string on each get: 12 random bytes from RandomSource, Base64-encoded with flags
 * 10.
 */
package com;

import android.util.Base64;

public final class RandomBase64Supplier implements ValueSupplier {
    @Override
    public final Object get() {
        byte[] randomBytes = new byte[12];
        RandomSource.random.nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, 10);
    }
}
