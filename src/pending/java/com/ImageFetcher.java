/*
 * Fetcher contract: canHandle tests a body source with a string, and handle decodes it as a
 * suspend call yielding DecodeResult.
 */
package com;

import freeze.coil.size.Size;

import org.jetbrains.annotations.NotNull;

public interface ImageFetcher {
    boolean canHandle(@NotNull BodySource bodySource, String str);

    Object handle(@NotNull ImageRequest2 imageRequest2, @NotNull BodySource bodySource, @NotNull Size size, @NotNull ImageRequestOptions imageRequestOptions, @NotNull Continuation<? super DecodeResult> continuation);
}
