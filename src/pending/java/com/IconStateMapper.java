/*
 * Maps each load result kind to an icon UI state: None becomes Empty and Loading becomes Loading.
 * Success becomes Loaded with its data, source and the request, and Failure becomes Error.
 */
package com;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public final class IconStateMapper {
    @NotNull
    public static final IconState toUiModel(@NotNull LoadResult loadResult, @NotNull IconRequest request) {
        if (loadResult instanceof LoadResult.None) {
            return IconState.Empty.INSTANCE;
        }
        if (loadResult instanceof LoadResult.Loading) {
            return IconState.Loading.INSTANCE;
        }
        if (loadResult instanceof LoadResult.Success) {
            LoadResult.Success success = (LoadResult.Success) loadResult;
            return new IconState.Loaded(success.data, success.dataSource, request);
        } else if (loadResult instanceof LoadResult.Failure) {
            LoadResult.Failure failure = (LoadResult.Failure) loadResult;
            Object obj = failure.data;
            // The failure data becomes the error drawable only if it is a Drawable, otherwise
            // null. Any other result subtype throws below.
            return new IconState.Error(obj instanceof Drawable ? (Drawable) obj : null, failure.reason);
        } else {
            throw new ClosingDealException(0);
        }
    }
}
