/*
 * Keeps a growable list meant for entries that each pair a data class with the encoder used for
 * values of that class.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TypeRegistry2 {
   public final ArrayList entries = new ArrayList<>();

   public static final class Entry<T> {
      public final Class<T> dataClass;
      public final Encoder<T> encoder;

      public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
         this.dataClass = dataClass;
         this.encoder = encoder;
      }
   }
}
