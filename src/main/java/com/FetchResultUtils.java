/*
 * Tells whether a FetchResult is a failure by checking its class alone.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FetchResultUtils {
    public static final <T> boolean isFailure(@NotNull FetchResult<? extends T> fetchResult) {
        return fetchResult instanceof FetchResult.Failure;
    }
}
