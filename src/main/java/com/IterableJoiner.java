/*
 * Appends an iterator's elements to a StringBuilder with the separator between neighbours but not
 * before the first or after the last. CharSequence elements go in as they are, and others through
 * toString.
 */
package com;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class IterableJoiner {
   public final Object separator;

   public IterableJoiner(String separator) {
      // getClass() acts as a null check, so a null separator fails here with NullPointerException.
      separator.getClass();
      this.separator = separator;
   }

   public IterableJoiner(Function1 function1) {
      this.separator = function1;
   }

   public void appendJoined(StringBuilder builder, Iterator partIterator) {
      try {
         // An empty iterator leaves the builder unchanged.
         if(partIterator.hasNext()) {
            Object part = partIterator.next();
            // A null element throws NullPointerException, and parts appended before it stay in the
            // builder.
            Objects.requireNonNull(part);
            ((Appendable) builder).append(part instanceof CharSequence ? (CharSequence) part : part.toString());

            while(partIterator.hasNext()) {
               ((Appendable) builder).append((CharSequence) (String) this.separator);
               Object nextPart = partIterator.next();
               Objects.requireNonNull(nextPart);
               ((Appendable) builder).append(nextPart instanceof CharSequence ? (CharSequence) nextPart : nextPart.toString());
            }
         }

      } catch (IOException e) {
         // The checked IOException comes from Appendable's signature, which StringBuilder never
         // throws.
         throw new AssertionError(e);
      }
   }
}
