/*
 * Base decoder that works from string tags, the element names taken from a descriptor, rather than
 * reading input itself. Element-level methods build the tag from the descriptor and index and pass
 * it straight to an abstract parse method. Top-level decodes pop the most recent tag from
 * pathStack, so a serializable element must have pushed one first. decodeSerializableElement and
 * its nullable variant push the element's tag, call v, and pop the tag only if no pop happened
 * meanwhile, which hasPendingTag records. Subclasses supply every parse method and may rename tags
 * through elementName.
 */
package com;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class TaggedDecoder implements Decoder, CompositeDecoder {
   @NotNull
   public final ArrayList<String> pathStack;
   /**
    * Set by every popTag and cleared at the end of each serializable element decode.
    */
   public boolean hasPendingTag;

   public TaggedDecoder() {
      super();
      this.pathStack = new ArrayList<>();
   }

   @Override
   public final byte decodeByteElement(@NotNull SerialReader reader, int index) {
      return this.parseByte(this.getTag(reader, index));
   }

   @Override
   public final boolean decodeBooleanElement(@NotNull SerialDescriptor descriptor, int index) {
      return parseBoolean(getTag(descriptor, index));
   }

   @Override
   public final short decodeShort() {
      // Top-level decodes like this one need a tag already on pathStack, pushed by an enclosing
      // serializable element.
      return this.parseShort(this.popTag());
   }

   @Override
   @NotNull
   public Decoder decodeInline(@NotNull SerialDescriptor inlineDescriptor) {
      return parseInline(popTag(), inlineDescriptor);
   }

   @Override
   public final float decodeFloat() {
      return this.parseFloat(this.popTag());
   }

   @Override
   public final double decodeDoubleElement(@NotNull SerialDescriptor descriptor, int index) {
      return this.parseDouble(this.getTag(descriptor, index));
   }

   @Override
   public final <T> T decodeNullableSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull final DeserializationStrategy<? extends T> deserializer, T previousValue) {
      String tag = this.getTag(descriptor, index);
      this.pathStack.add(tag);
      // v is skipped, giving null, when both the descriptor's b check and f0 are false; the tag
      // bookkeeping below still runs.
      Object value = !deserializer.getDescriptor().b() && !this.f0() ? null : this.v(deserializer);
      // If anything popped since the tag was pushed, hasPendingTag is true and no second pop
      // happens, since that pop would remove the enclosing element's tag.
      if (!this.hasPendingTag) {
         this.popTag();
      }

      // Clearing the flag lets the next element start fresh.
      this.hasPendingTag = false;
      return (T) value;
   }

   @Override
   public final double decodeDouble() {
      return this.parseDouble(this.popTag());
   }

   @Override
   public final boolean decodeBoolean() {
      return this.parseBoolean(this.popTag());
   }

   @Override
   public final char decodeChar() {
      return this.parseChar(this.popTag());
   }

   @Override
   public final char decodeCharElement(@NotNull SerialReader reader, int index) {
      return this.parseChar(this.getTag(reader, index));
   }

   @Override
   @NotNull
   public final String decodeString() {
      return this.parseString(this.popTag());
   }

   @Override
   public final int decodeIntElement(@NotNull SerialDescriptor descriptor, int index) {
      return this.parseInt(this.getTag(descriptor, index));
   }

   @Override
   public final long decodeLongElement(@NotNull SerialDescriptor descriptor, int index) {
      return this.parseLong(this.getTag(descriptor, index));
   }

   @Override
   public final float decodeFloatElement(@NotNull SerialDescriptor descriptor, int index) {
      return this.parseFloat(this.getTag(descriptor, index));
   }

   @Override
   public final short decodeShortElement(@NotNull SerialReader reader, int index) {
      return this.parseShort(this.getTag(reader, index));
   }

   @Override
   public final int decodeInt() {
      return this.parseInt(this.popTag());
   }

   @Override
   public final int decodeEnum(@NotNull SerialDescriptor enumDescriptor) {
      return this.parseEnum(this.popTag(), enumDescriptor);
   }

   @Override
   public final byte decodeByte() {
      return this.parseByte(this.popTag());
   }

   @Override
   @NotNull
   public final String decodeStringElement(@NotNull SerialDescriptor descriptor, int index) {
      return this.parseString(this.getTag(descriptor, index));
   }

   @Override
   @NotNull
   public final Decoder decodeInlineElement(@NotNull SerialReader reader, int index) {
      // The element's own descriptor is passed along so the inline decoder knows the element's
      // type.
      return this.parseInline(this.getTag(reader, index), reader.getElementDescriptor(index));
   }

   @Override
   public final long decodeLong() {
      return this.parseLong(this.popTag());
   }

   @NotNull
   public String elementName(@NotNull SerialDescriptor descriptor, int index) {
      return descriptor.getElementName(index);
   }

   @NotNull
   public abstract String parseString(Object tag);

   public abstract int parseInt(Object tag);

   @Override
   public final <T> T decodeSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull final DeserializationStrategy<? extends T> deserializer, T previousValue) {
      // Example: the element "price" is pushed, a decodeDouble inside v pops "price" and sets the
      // flag, so the check below skips a second pop and the stack returns to its previous size.
      String tag = this.getTag(descriptor, index);
      this.pathStack.add(tag);
      Object value = this.v(deserializer);
      if (!this.hasPendingTag) {
         this.popTag();
      }

      this.hasPendingTag = false;
      return (T) value;
   }

   public abstract int parseEnum(Object tag, @NotNull SerialDescriptor enumDescriptor);

   public abstract boolean parseBoolean(Object tag);

   public abstract byte parseByte(Object tag);

   public abstract short parseShort(Object tag);

   public final String getTag(SerialDescriptor descriptor, int index) {
      String tag = this.elementName(descriptor, index);
      // The current parent tag is read but not combined into the element tag.
      String parentTag = (String) CollectionsKt.P(this.pathStack);
      return tag;
   }

   @NotNull
   public abstract Decoder parseInline(Object tag, @NotNull SerialDescriptor inlineDescriptor);

   public abstract float parseFloat(Object tag);

   public abstract double parseDouble(Object tag);

   public abstract char parseChar(Object tag);

   public abstract long parseLong(Object tag);

   public final Object popTag() {
      ArrayList<String> stack = this.pathStack;
      Object tag = stack.remove(CollectionHelpers.lastIndex(stack));
      // The flag tells the element methods that the tag they pushed is gone.
      this.hasPendingTag = true;
      return tag;
   }

   @NotNull
   public final String getPath() {
      ArrayList<String> stack = this.pathStack;
      if (stack.isEmpty()) {
         // An empty stack gives the root path "$".
         return "$";
      }
      return CollectionsKt.N(stack, ".", "$.", null, null, 60);
   }
}
