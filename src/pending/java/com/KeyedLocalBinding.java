/*
 * A local map holding a single keyed entry, readable only through the exact key object that entry
 * carries.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class KeyedLocalBinding extends LocalMapBase {
   @NotNull
   public KeyedEntry<?> key;

   @Override
   public final <T> T decodeValue(@NotNull LocalKey<T> local) {
      // Compares by identity; any other key goes to Checks.fail before the stored value is cast
      // and returned.
      if (local != key.getKey()) {
         Checks.fail("Check failed.");
      }
      return (T) key.value();
   }

   @Override
   public final boolean isReadable(@NotNull LocalKey<?> local) {
      return local == key.getKey();
   }

   public KeyedLocalBinding(int capacity) {
      super(capacity);
   }
}
