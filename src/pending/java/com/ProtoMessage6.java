/*
 * Holds a message with an int field and a repeated list of longs, on top of ProtoBase. Bit 0 of
 * bitField0 records whether the int field was set. Static helpers change a message in place.
 * dynamicMethod answers numbered requests from the runtime with an initialization byte, message
 * info, new instances, builders or the shared default instance, which is registered when the class
 * loads.
 */
package com;

import java.util.List;

public final class ProtoMessage6 extends ProtoBase implements ProtoMessageInfo {
   private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
   private int bitField0;
   private int value;
   /**
    * Starts as the shared empty list, which is immutable. addAllItems switches to a mutable copy
    * before writing.
    */
   private ExtendedMarker items = ProtoArrayList.EMPTY_LIST;

   static {
      ProtoBase.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
   }

   public static FallbackBinding newBuilder() {
      return (FallbackBinding) DEFAULT_INSTANCE.createBuilder();
   }

   public static void addAllItems(ProtoMessage6 message, List values) {
      ExtendedMarker current = message.items;
      // Copy on write: an immutable list is replaced by a copy sized at twice its length. For
      // example, 4 items give capacity 8.
      if (!((ProtoListBase) current).isMutable) {
         ProtoArrayList list = (ProtoArrayList) current;
         int size = list.size;
         message.items = list.mutableCopyWithCapacity(size + size);
      }

      ProtoLists.addAll(values, message.items);
   }

   public static void setValueField(ProtoMessage6 message, int value) {
      // Setting bit 0 makes hasValue report true even when the value stored is 0.
      message.bitField0 |= 1;
      message.value = value;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes are shifted down by one. Code 1 returns the byte 1, 3 the message info, 4 a new
      // empty message, 5 a builder on the default instance, and 6 the default instance.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new FallbackBinding(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoMessage6();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            ProtoMessage6 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final int getItemsCount() {
      return ((ProtoArrayList) this.items).size();
   }

   public final int getValue() {
      return this.value;
   }

   /**
    * The index must be below getItemsCount().
    */
   public final long getItems(int index) {
      return ((ProtoArrayList) this.items).getLong(index);
   }

   public final List getItemsList() {
      return this.items;
   }

   public final boolean hasValue() {
      return (this.bitField0 & 1) != 0;
   }
}
