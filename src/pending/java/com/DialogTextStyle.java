/*
 * Presents a fixed array of enum constants as a read-only list. Lookups use each constant's
 * ordinal as its index: contains and indexOf check that the array slot at that ordinal holds that
 * very constant, so no scan is needed. On serialization, a proxy holding the array is written in
 * place of this object.
 */
package com;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class DialogTextStyle<T extends Enum<T>> extends AbstractListBase implements EnumEntries, Serializable {
    @NotNull
    public final T[] entries;

    public DialogTextStyle(@NotNull T[] entries) {
        super(0);
        this.entries = entries;
    }

    /**
     * Java serialization calls writeReplace, so the stream carries the proxy rather than this
     * list.
     */
    private final Object writeReplace() {
        return new EnumSerializationProxy<>(this.entries);
    }

   @Override
   public final boolean contains(Object element) {
      if (element instanceof Enum) {
         Enum entry = (Enum) element;
         T[] entries = this.entries;
         // An ordinal past the end yields null from getOrNull, which never equals a real constant.
         // For example, ordinal 5 in a three-entry array gives false.
         return (Enum) ArrayExtensionsKt.getOrNull(entry.ordinal(), entries) == entry;
      } else {
         return false;
      }
   }

   @Override
   public final int size() {
      return this.entries.length;
   }

   @Override
   public final Object get(int index) {
      T[] entries = this.entries;
      int length = entries.length;
      AbstractListBase.Companion.checkElementIndex(index, length);
      return entries[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (element instanceof Enum) {
         Enum entry = (Enum) element;
         int ordinal = entry.ordinal();
         if ((Enum) ArrayExtensionsKt.getOrNull(ordinal, this.entries) == entry) {
            // The index is the ordinal itself. For example, a constant with ordinal 2 stored at
            // slot 2 returns 2.
            return ordinal;
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      // Delegates to indexOf, so the result is the constant's ordinal or -1.
      return element instanceof Enum ? this.indexOf((Enum) element) : -1;
   }
}
