/*
 * Base encoder that routes every value through a name tag. Element methods compute the tag from
 * the descriptor and the element index, then pass it straight to the matching encodeTagged hook.
 * Serializable elements push the tag onto the tags stack instead, and the plain encode method
 * reached through encodeSerializableValue pops it back, so each push must meet exactly one pop.
 * Subclasses supply the tagged hooks, elementName, endEncode and beginNested.
 */
package com;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class TaggedEncoder implements Encoder, CompositeEncoder {

    @NotNull
    public final ArrayList<String> tags = new ArrayList<>();

    public abstract void encodeTaggedBoolean(Object obj, boolean z);

    public abstract void encodeTaggedByte(Object obj, byte b);

    public abstract void encodeTaggedChar(Object obj, char c);

    public abstract void encodeTaggedDouble(Object obj, double d);

    public abstract void encodeTaggedEnum(Object obj, @NotNull SerialDescriptor serialDescriptor, int i);

    public abstract void encodeTaggedFloat(Object obj, float f);

    /**
     * Unlike the other hooks, the int and long hooks take the value before the tag.
     */
    public abstract void encodeTaggedInt(int i, Object obj);

    public abstract void encodeTaggedLong(long j, Object obj);

    public abstract void encodeTaggedShort(Object obj, short s);

    public abstract void encodeTaggedString(Object obj, @NotNull String str);

    @NotNull
    public abstract String elementName(@NotNull SerialDescriptor serialDescriptor, int i);

    public abstract void endEncode();

    @NotNull
    public abstract Encoder beginNested(Object obj, @NotNull SerialDescriptor serialDescriptor);

    /**
     * Returns the name that elementName gives for this descriptor and index.
     */
    public final String tagAt(SerialDescriptor serialDescriptor, int i) {
        String elementName = elementName(serialDescriptor, i);
        CollectionsKt.P(this.tags);
        return elementName;
    }

    /**
     * Pops the newest tag: with tags ["id", "name"] it returns "name" and leaves ["id"]. A plain
     * encode call with an empty stack fails here with EncodingException.
     */
    public final Object popTag() {
        ArrayList<String> arrayList = this.tags;
        if (arrayList.isEmpty()) {
            throw new EncodingException("No tag in stack for requested element");
        }
        return arrayList.remove(ListBuilder.lastIndex(arrayList));
    }

    @Override // com.CompositeEncoder
    public final void endStructure(@NotNull SerialDescriptor serialDescriptor) {
        // Pops only when a tag is left, so ending with an empty stack does not throw; the subclass
        // then finishes through endEncode.
        if (!this.tags.isEmpty()) {
            popTag();
        }
        endEncode();
    }

    @Override // com.Encoder
    public final void encodeLong(long j) {
        // Consumes the tag pushed by the enclosing serializable element.
        encodeTaggedLong(j, popTag());
    }

    @Override // com.CompositeEncoder
    public final void encodeByteElement(@NotNull ClassDescriptor classDescriptor, int i, byte b) {
        // Element writes never touch the stack: encodeByteElement(d, 2, 7) sends elementName(d, 2)
        // and 7 to encodeTaggedByte.
        encodeTaggedByte(tagAt(classDescriptor, i), b);
    }

    @Override // com.Encoder
    public final void encodeBoolean(boolean z) {
        encodeTaggedBoolean(popTag(), z);
    }

    @Override // com.CompositeEncoder
    public final void encodeCharElement(@NotNull ClassDescriptor classDescriptor, int i, char c) {
        encodeTaggedChar(tagAt(classDescriptor, i), c);
    }

    @Override // com.Encoder
    public final void encodeChar(char c) {
        encodeTaggedChar(popTag(), c);
    }

    @Override // com.CompositeEncoder
    public final void encodeBooleanElement(@NotNull SerialDescriptor serialDescriptor, int i, boolean z) {
        encodeTaggedBoolean(tagAt(serialDescriptor, i), z);
    }

    @Override // com.Encoder
    public final void encodeDouble(double d) {
        encodeTaggedDouble(popTag(), d);
    }

    @Override // com.Encoder
    public final void encodeInt(int i) {
        encodeTaggedInt(i, popTag());
    }

    @Override // com.Encoder
    public final void encodeByte(byte b) {
        encodeTaggedByte(popTag(), b);
    }

    @Override // com.Encoder
    public final void encodeShort(short s) {
        encodeTaggedShort(popTag(), s);
    }

    @Override // com.Encoder
    public final void encodeString(@NotNull String str) {
        encodeTaggedString(popTag(), str);
    }

    @Override // com.CompositeEncoder
    public final void encodeFloatElement(@NotNull SerialDescriptor serialDescriptor, int i, float f) {
        encodeTaggedFloat(tagAt(serialDescriptor, i), f);
    }

    @Override // com.Encoder
    public final void encodeFloat(float f) {
        encodeTaggedFloat(popTag(), f);
    }

    @Override // com.CompositeEncoder
    public final <T> void encodeSerializableElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull KType<? super T> kType, T t) {
        String tagAt = tagAt(serialDescriptor, i);
        // The push lets the nested encodeSerializableValue call pop this tag through a plain
        // encode method or encodeInline.
        this.tags.add(tagAt);
        encodeSerializableValue(kType, t);
    }

    @Override // com.CompositeEncoder
    public final void encodeDoubleElement(@NotNull SerialDescriptor serialDescriptor, int i, double d) {
        encodeTaggedDouble(tagAt(serialDescriptor, i), d);
    }

    @Override // com.CompositeEncoder
    public final void encodeShortElement(@NotNull ClassDescriptor classDescriptor, int i, short s) {
        encodeTaggedShort(tagAt(classDescriptor, i), s);
    }

    @Override // com.Encoder
    @NotNull
    public Encoder encodeInline(@NotNull SerialDescriptor serialDescriptor) {
        // Consumes the pending tag and hands it to the subclass's nested encoder.
        return beginNested(popTag(), serialDescriptor);
    }

    @Override // com.CompositeEncoder
    public final void encodeLongElement(@NotNull SerialDescriptor serialDescriptor, int i, long j) {
        encodeTaggedLong(j, tagAt(serialDescriptor, i));
    }

    @Override // com.CompositeEncoder
    public final void encodeStringElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull String str) {
        encodeTaggedString(tagAt(serialDescriptor, i), str);
    }

    @Override // com.CompositeEncoder
    @NotNull
    public final Encoder encodeInlineElement(@NotNull ClassDescriptor classDescriptor, int i) {
        // Uses the element's own descriptor rather than the parent's, and the tag goes straight to
        // beginNested without a push.
        return beginNested(tagAt(classDescriptor, i), classDescriptor.getElementDescriptor(i));
    }

    @Override // com.Encoder
    public final void encodeEnum(@NotNull SerialDescriptor serialDescriptor, int i) {
        encodeTaggedEnum(popTag(), serialDescriptor, i);
    }

    @Override // com.CompositeEncoder
    public <T> void encodeNullableSerializableElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull KType<? super T> kType, T t) {
        String tagAt = tagAt(serialDescriptor, i);
        this.tags.add(tagAt);
        // A nullable descriptor takes null itself, so the value goes straight through; otherwise a
        // null value is routed to encodeNull instead of the serializer.
        if (kType.getDescriptor().isNullable()) {
            encodeSerializableValue(kType, t);
        } else if (t == null) {
            encodeNull();
        } else {
            encodeSerializableValue(kType, t);
        }
    }

    @Override // com.CompositeEncoder
    public final void encodeIntElement(int i, int i2, @NotNull SerialDescriptor serialDescriptor) {
        // Parameter order here is index, value, descriptor: i is the element index and i2 is the
        // value.
        encodeTaggedInt(i2, tagAt(serialDescriptor, i));
    }
}
