package com;

import org.jetbrains.annotations.NotNull;

public final class ResultUtils2 {
    public static final <T> boolean isFailure(@NotNull FetchResult<? extends T> fetchResult) {
        return fetchResult instanceof FetchResult.Failure;
    }
}
