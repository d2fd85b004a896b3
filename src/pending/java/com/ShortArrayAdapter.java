/*
 * Serialization adapter for unsigned-short arrays backed by a short[] storage. Decoding starts
 * from an empty array or a builder made from an existing array, and each decoded element is
 * appended to that builder. Encoding writes elements one at a time as inline shorts. The shared
 * instance is created at class load around the unsigned-short element serializer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ShortArrayAdapter extends ArrayAdapterBase {
   @NotNull
   public static final ShortArrayAdapter INSTANCE;

   @Override
   public final int size(Object shortArray) {
      return ((UnsignedShortArray)shortArray).storage.length;
   }

   // Decodes one element and appends it to the builder.
   @Override
   public final void readElement(ElementDecoder decoder, int index, Object builder) {
      UnsignedShortArrayBuilder shortBuilder = (UnsignedShortArrayBuilder)builder;
      short value = decoder.decodeInlineElement(this.descriptor, index).decodeShort();
      // Capacity is ensured before the write, so position++ cannot run past the buffer.
      ArrayBuilderBase.ensureCapacityDefault(shortBuilder);
      shortBuilder.buffer[shortBuilder.position++] = value;
   }

   @Override
   public final Object toBuilder(Object shortArray) {
      short[] storage = ((UnsignedShortArray)shortArray).storage;
      UnsignedShortArrayBuilder builder = new UnsignedShortArrayBuilder();
      // The builder starts from the existing storage with position at its end, so decoded elements
      // are appended after the current ones.
      builder.buffer = storage;
      builder.position = storage.length;
      // The builder is asked for a capacity of at least 10 before any element is added.
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object empty() {
      short[] storage = new short[0];
      return new UnsignedShortArray(storage);
   }

   @Override
   public final void writeElements(ElementEncoder encoder, Object content, int size) {
      short[] storage = ((UnsignedShortArray)content).storage;
      // Only the first size elements are written, and a size above the storage length throws
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < size; i++) {
         ValueEncoder elementEncoder = encoder.encodeInlineElement(this.descriptor, i);
         short value = storage[i];
         elementEncoder.encodeShort(value);
      }
   }

   public ShortArrayAdapter(ValueSerializer primitiveSerializer) {
      super(primitiveSerializer);
   }

   static {
      INSTANCE = new ShortArrayAdapter(UnsignedShortSerializer.INSTANCE);
   }
}
