/*
 * A retry policy for media loads. Permanent errors return the sentinel -9223372036854775807L in
 * place of a delay, and other errors get a delay that grows linearly with the error count. It also
 * sets a minimum retry count per data type.
 */
package com;

import java.io.FileNotFoundException;

public final class DefaultLoadRetryPolicy implements LoadRetryPolicy {
    @Override // com.LoadRetryPolicy
    public final long getRetryDelayMs(LoadRetryPolicy.ErrorInfo loadErrorInfo) {
        LoadRetryPolicy.ErrorInfo loadErrorInfo2 = loadErrorInfo;
        Throwable exception = loadErrorInfo2.exception;
        // Malformed media, a missing file and blocked cleartext traffic are treated as permanent
        // and get the sentinel.
        if (!(exception instanceof MalformedMediaException) && !(exception instanceof FileNotFoundException) && !(exception instanceof CleartextBlockedException)) {
            if (exception instanceof MediaLoader.UnexpectedLoadException) {
                return -9223372036854775807L;
            }
            int i = CodedIOException.VERSION;
            // Errors carrying code 2008 anywhere in the cause chain are not retried.
            for (Throwable th = exception; th != null; th = th.getCause()) {
                if ((th instanceof CodedIOException) && ((CodedIOException) th).code == 2008) {
                    return -9223372036854775807L;
                }
            }
            // One second per earlier error, capped at five seconds. errorCount 1 gives 0 ms, 3
            // gives 2000 ms, and 7 gives min(6000, 5000) = 5000 ms.
            return Math.min((loadErrorInfo2.errorCount - 1) * 1000, 5000);
        }
        return -9223372036854775807L;
    }

    @Override // com.LoadRetryPolicy
    public final int getMinimumRetryCount(int i) {
        // An argument of 7 gets 6 retries, and every other value gets 3.
        if (i == 7) {
            return 6;
        }
        return 3;
    }
}
