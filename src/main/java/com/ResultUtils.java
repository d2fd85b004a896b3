/*
 * Rethrows the exception held by a Kotlin Result failure and lets checked throwables escape
 * undeclared; a successful result passes with no effect.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ResultUtils {
   public static final void throwIfFailed(@NotNull Object result) {
      try {
         if (result instanceof kotlin.Result.Failure) {
            throw ((kotlin.Result.Failure) result).exception;
         }
      } catch (Throwable thrown) {
         // The failure's own exception, thrown just above, lands here too and leaves unchanged
         // through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
