/*
 * Key that wraps any object. Equality and hash code come from the wrapped object, and the digest
 * comes from the bytes of its toString in Key.UTF8_CHARSET.
 */
package com;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(@NonNull Object object) {
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.key = object;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        // Two keys whose objects print the same feed identical bytes to the digest, even when
        // their equals methods disagree.
        messageDigest.update(this.key.toString().getBytes(Key.UTF8_CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            // Only another ObjectKey can be equal, so comparing a key with a bare object gives
            // false even when the wrapped value equals it.
            return this.key.equals(((ObjectKey) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ExecutorProvider.appendWithSeparator(new StringBuilder("ObjectKey{object="), this.key, '}');
    }
}
