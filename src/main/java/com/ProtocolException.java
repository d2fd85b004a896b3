/*
 * IOException subtype for failures while parsing a protocol message; the static factories build
 * the three fixed-message cases: invalid UTF-8, an embedded length below zero, and input that ends
 * partway through a field.
 */
package com;

import java.io.IOException;

public final class ProtocolException extends IOException {
   public ProtocolException(String message) {
      super(message);
   }

   /**
    * Keeps the underlying exception as the cause, so the original failure stays visible in chained
    * reports.
    */
   public ProtocolException(String message, Throwable cause) {
      super(message, cause);
   }

   public static ProtocolException invalidUtf8() {
      return new ProtocolException("Protocol message had invalid UTF-8.");
   }

   public static ProtocolException negativeSize() {
      return new ProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
   }

   public static ProtocolException truncatedInput() {
      return new ProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
   }
}
