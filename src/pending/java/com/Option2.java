/*
 * Keyed option that wraps a value and an updater for a MessageDigest. The key must be non-empty
 * and alone decides identity, since equals and hashCode use only the key. create builds an option
 * whose updater does nothing.
 */
package com;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option2<T> {
    public static final CacheKeyUpdater<Object> NO_OP_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] bArr, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        }
    };
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] bArr, @NonNull T t, @NonNull MessageDigest messageDigest);
    }

    public Option2(@NonNull String str, T t, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        // Null and empty keys both fail here, so every instance has a non-empty key for equals and
        // hashCode.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = t;
        this.updater = cacheKeyUpdater;
    }

    @NonNull
    public static Option2 create(@NonNull Object obj, @NonNull String str) {
        return new Option2<>(str, obj, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        // Options with the same key are equal even when their values or updaters differ.
        if (obj instanceof Option2) {
            return this.key.equals(((Option2) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return StringBuilderUtil.appendAndBuild(this.key, "'}", sb);
    }
}
