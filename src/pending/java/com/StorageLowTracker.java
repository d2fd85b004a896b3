/*
 * Static holder whose initializer sets DEFAULT to zero and builds a prefixed logger tag.
 */
package com;

public final class StorageLowTracker {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        LoggerTags.tagWithPrefix("StorageNotLowTracker");
    }
}
