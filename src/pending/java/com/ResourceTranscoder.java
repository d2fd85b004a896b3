/*
 * Converts a resource holder of one type into another, given options.
 */
package com;

import androidx.annotation.NonNull;

public interface ResourceTranscoder<Z, R> {
    ResourceHolder2<R> transcode(@NonNull ResourceHolder2<Z> resource, @NonNull EncodeOptions encodeOptions);
}
