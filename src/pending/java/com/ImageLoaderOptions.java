/*
 * Immutable value that holds three boolean flags for an image loader, with value equality, a
 * matching hash and a readable text form. The no-argument constructor sets all three flags to
 * true. Two instances are equal exactly when every flag matches. hashCode combines the flags in
 * the same order, so equal instances hash alike.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ImageLoaderOptions {
    public final boolean addLastModifiedToFileCacheKey;
    public final boolean launchInterceptorChainOnMainThread;
    public final boolean networkObserverEnabled;

    public ImageLoaderOptions(boolean addLastModifiedToFileCacheKey, boolean launchInterceptorChainOnMainThread, boolean networkObserverEnabled) {
        this.addLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey;
        this.launchInterceptorChainOnMainThread = launchInterceptorChainOnMainThread;
        this.networkObserverEnabled = networkObserverEnabled;
    }

    public ImageLoaderOptions() {
        this(true, true, true);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first; any object that is not an ImageLoaderOptions, including
        // null, is unequal, and then the flags are compared in field order.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageLoaderOptions)) {
            return false;
        } else {
            ImageLoaderOptions other = (ImageLoaderOptions) obj;
            if (this.addLastModifiedToFileCacheKey != other.addLastModifiedToFileCacheKey) {
                return false;
            } else if (this.launchInterceptorChainOnMainThread != other.launchInterceptorChainOnMainThread) {
                return false;
            } else {
                return this.networkObserverEnabled == other.networkObserverEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1 or 0, folded with a factor of 31: all true gives (1*31+1)*31+1 =
        // 993, all false gives 0, and only the last flag true gives 1.
        int result = this.addLastModifiedToFileCacheKey ? 1 : 0;
        result = result * 31 + (this.launchInterceptorChainOnMainThread ? 1 : 0);
        result = result * 31 + (this.networkObserverEnabled ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ImageLoaderOptions(addLastModifiedToFileCacheKey=");
        builder.append(this.addLastModifiedToFileCacheKey);
        builder.append(", launchInterceptorChainOnMainThread=");
        builder.append(this.launchInterceptorChainOnMainThread);
        builder.append(", networkObserverEnabled=");
        // The last flag is handed with ')' to StringBuilderHelper.finish, and its result is
        // returned.
        return StringBuilderHelper.finish(builder, this.networkObserverEnabled, ')');
    }
}
