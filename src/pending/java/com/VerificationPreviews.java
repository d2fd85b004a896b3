package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the verification checker preview lambdas; only previewHolder is kept in a field, and it
 * wraps PreviewScaffold, which renders nothing.
 */
public final class VerificationPreviews {

    @NotNull
    public static final ComposableLambda previewHolder =
            new ComposableLambda(false, -793211692, PreviewScaffold.INSTANCE);

    static {
        PreviewPlainChecker preview1 = PreviewPlainChecker.INSTANCE;
        new ComposableLambda(false, -2073619947, preview1);
        PreviewErrorChecker preview2 = PreviewErrorChecker.INSTANCE;
        new ComposableLambda(false, -256967686, preview2);
        PreviewErrorCheckerLoading preview3 = PreviewErrorCheckerLoading.INSTANCE;
        new ComposableLambda(false, -43313430, preview3);
        PreviewLoadingChecker preview4 = PreviewLoadingChecker.INSTANCE;
        new ComposableLambda(false, 315515064, preview4);
        PreviewBlankChecker preview5 = PreviewBlankChecker.INSTANCE;
        new ComposableLambda(false, -1189958618, preview5);
    }
}
