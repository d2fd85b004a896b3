/*
 * Builds Compose lambda instances for the verification checker previews when the class
 * initializes. The field initializer wraps the empty scaffold, then the static block wraps the
 * Plain, Error, Error with first flag true, Loading and Blank previews in that order.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the verification checker preview lambdas; only previewHolder is kept in a field, and it
 * wraps PreviewScaffold, which renders nothing.
 */
public final class VerificationPreviews {

    /**
     * Java runs static field initializers and static blocks in textual order, so this instance is
     * built before the five previews.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda previewHolder =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-793211692, false, PreviewScaffold.INSTANCE);

    static {
        // Each preview is a singleton paired with its own fixed int key.
        PreviewPlainChecker preview1 = PreviewPlainChecker.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2073619947, false, preview1);
        PreviewErrorChecker preview2 = PreviewErrorChecker.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-256967686, false, preview2);
        PreviewErrorCheckerLoading preview3 = PreviewErrorCheckerLoading.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-43313430, false, preview3);
        PreviewLoadingChecker preview4 = PreviewLoadingChecker.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(315515064, false, preview4);
        PreviewBlankChecker preview5 = PreviewBlankChecker.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1189958618, false, preview5);
    }
}
