/*
 * Stateless event object; every instance equals every other, so the hash and string are constants
 * and the shared instance can be used everywhere.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TransferButtonClicked implements TransferScreenEvent {

   @NotNull
   public static final TransferButtonClicked instance = new TransferButtonClicked();

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof TransferButtonClicked;
   }

   @Override
   public final int hashCode() {
      return -1605054444;
   }

   @Override
   @NotNull
   public final String toString() {
      return "TransferButtonClicked";
   }
}
