/*
 * Static initialiser that works out class names for coroutine stack trace handling, with fixed
 * fallback names when a lookup throws. It builds a sentinel stack frame element named after
 * CoroutineStackFrame. It then resolves two canonical names wrapped in Result4, so that a failure
 * becomes a Failure value instead of an exception.
 */
package com;

public final class CoroutineTraceInfo {
    public static final int MARKER;

    // resolves the class names used when recovering coroutine stack traces
    static {
        MARKER = 0;
        Throwable exception = new Exception();
        String simpleName = CoroutineStackFrame.class.getSimpleName();
        // The first frame of a fresh exception supplies the file name and line number for the
        // synthetic element.
        StackTraceElement sentinelFrame = exception.getStackTrace()[0];
        String _COROUTINE = "_COROUTINE.";
        new StackTraceElement(_COROUTINE.concat(simpleName), "_", sentinelFrame.getFileName(), sentinelFrame.getLineNumber());

        Object canonicalName;
        // Any throwable from the lookup becomes a Result4.Failure, and the next statement then
        // falls back to a fixed name.
        try {
            Result4.Companion companion = Result4.Companion;
            canonicalName = ContinuationArg.class.getCanonicalName();
        } catch (Throwable error) {
            Result4.Companion companion = Result4.Companion;
            canonicalName = new Result4.Failure(error);
        }
        // If canonicalName holds a failure the fixed continuation class name is used, otherwise
        // the looked-up name.
        String stackTraceElementSource = (String) (Result4.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);

        Object canonicalName1;
        try {
            canonicalName1 = CoroutineTraceInfo.class.getCanonicalName();
        } catch (Throwable error) {
            Result4.Companion companion = Result4.Companion;
            canonicalName1 = new Result4.Failure(error);
        }
        // Same fallback pattern: a failed lookup of this class's name yields the fixed recovery
        // class name.
        String stackTraceRecoveryAnchor = (String) (Result4.exceptionOrNull(canonicalName1) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : canonicalName1);
    }
}
