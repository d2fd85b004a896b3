/*
 * Retry policy for failed loads: a delay in milliseconds for a given failure, and a minimum retry
 * count per data type.
 */
package com;

import java.io.IOException;

public interface LoadErrorHandlingPolicy {

   long getRetryDelayMs(LoadErrorInfo info);

   int getMinimumRetryCount(int dataType);

   final class LoadErrorInfo {

      public final IOException exception;

      public final int responseCode;

      public LoadErrorInfo(int responseCode, IOException exception) {
         this.exception = exception;
         this.responseCode = responseCode;
      }
   }
}
