/*
 * Unchecked exception that carries a message and, through the first constructor, the underlying
 * cause.
 */
package com;

public final class CustomRuntimeException extends RuntimeException {
   public CustomRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }

   public CustomRuntimeException(String message) {
      super(message);
   }
}
