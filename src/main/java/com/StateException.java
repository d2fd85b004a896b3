/*
 * An IllegalStateException subtype that carries only the given message.
 */
package com;

public final class StateException extends IllegalStateException {
   public StateException(String message) {
      super(message);
   }
}
