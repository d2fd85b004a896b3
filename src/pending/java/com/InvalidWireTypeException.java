/*
 * DecodeException with a fixed message for a tag whose wire type is invalid.
 */
package com;

public final class InvalidWireTypeException extends DecodeException {

   public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}
