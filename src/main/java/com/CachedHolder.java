/*
 * Shared volatile MaybeValue slot, visible across threads, null until assigned.
 */
package com;

public final class CachedHolder {
    public static volatile MaybeValue INSTANCE;
}
