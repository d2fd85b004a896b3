/*
 * An image fetcher that never accepts a source. When fetch is called, it reads the whole source
 * into a NullSink, closes the source and returns one shared result that holds an empty
 * ColorDrawable.
 */
package com;

import android.graphics.drawable.ColorDrawable;

import freeze.coil.size.Size;

import org.jetbrains.annotations.NotNull;

/**
 * 입력을 모두 읽어 버리고 빈 {@link ColorDrawable}을 결과로 돌려주는 구현체.
 */
public final class EmptyDrawableFetcher implements ImageFetcher {
    @NotNull
    public static final EmptyDrawableFetcher INSTANCE = new EmptyDrawableFetcher();
    @NotNull
    public static final NullSink NO_OP_LISTENER = new NullSink();
    @NotNull
    public static final DecodeResult EMPTY_RESULT = new DecodeResult(new ColorDrawable(), false);

    @Override
    public final boolean canHandle(@NotNull BufferedSource imageSource, String mimeType) {
        // Always false, whatever the source or MIME type.
        return false;
    }

    @Override
    public final Object fetch(@NotNull ImageRequest2 request, @NotNull BufferedSource imageSource, @NotNull Size size, @NotNull ImageRequestOptions options, @NotNull Continuation<? super DecodeResult> continuation) {
        try {
            try {
                imageSource.readAll(NO_OP_LISTENER);
            } catch (Throwable e) {
                // If reading fails, the source is closed with the failure passed along, and the
                // same throwable then reaches the outer catch.
                try {
                    throw e;
                } finally {
                    CloseableHelpers.closeFinally(imageSource, e);
                }
            }
            imageSource.close();
            return EMPTY_RESULT;
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged, checked ones included, without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
