/*
 * Abstract base that mixes default serialization behaviour with many unrelated abstract hooks for
 * subclasses. The encoder and decoder defaults reject every primitive by throwing
 * SerializationFailure. Each element-level method calls the value-level method, and the encoding
 * ones call beginElement first. Structures and inline values reuse this same instance. Static
 * helpers lazily build one shared service-connection supervisor under a lock, read a propagated
 * center from a transition snapshot, wrap char appends, and replace a color's alpha. The index
 * helpers step twice through findPreviousIndex or findNextIndex, and kind selects what toString
 * prints.
 */
package com;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.Metadata;

import com.google.android.gms.common.ConnectionResult;

import freeze.coil.size.Size;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractEncoder implements Decoder, CompositeDecoder, Encoder, CompositeEncoder, IndexMapper {
    public static final PropKey imageDestinationKey = new PropKey("image-destination");
    public static final PropKey imageReplacementTextIsLinkKey = new PropKey("image-replacement-text-is-link");
    public static final PropKey imageSizeKey = new PropKey("image-size");
    /**
     * Monitor for getDispatcher, so that the null check and the creation of dispatcher happen as
     * one step.
     */
    public static final Object lock = new Object();
    /**
     * Snapshot value keys. getPropagatedCenter reads the center entry by the same literal rather
     * than through this array, so both must change together.
     */
    public static final String[] visibilityPropagationKeys = {"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};
    /**
     * Stays null until the first getDispatcher call, and nothing in this class resets it
     * afterwards.
     */
    public static ServiceConnectionSupervisor dispatcher = null;
    public static volatile SingletonCache.Entry instance = null;
    public static HandlerThread workerThread;
    /**
     * Read by toString, where 17 prints getRawValue() and any other value falls back to Object's
     * default form.
     */
    public final int kind;

    public AbstractEncoder(int i) {
        this.kind = i;
    }

    private void onStructureStart(@NotNull SerialDescriptor serialDescriptor) {
    }

    private void onStructureFinish(@NotNull SerialDescriptor serialDescriptor) {
    }

    @NonNull
    public static ServiceConnectionSupervisor getDispatcher(@NonNull Context context) {
        // Concurrent first calls therefore build only one supervisor. It is given the application
        // context instead of the caller's context, together with the caller's main looper.
        synchronized (lock) {
            if (dispatcher == null) {
                dispatcher = new ServiceConnectionSupervisor(context.getApplicationContext(), context.getMainLooper());
            }
        }
        // Read outside the lock. That is fine here because, once dispatcher is assigned, this
        // class never reassigns it.
        return dispatcher;
    }

    public static int getPropagatedCenter(TransitionSnapshot values, int i) {
        int[] center;
        // Returns -1 when the snapshot is null or has no center entry. Otherwise it returns
        // element i of the stored int array, so an i outside the array throws
        // ArrayIndexOutOfBoundsException.
        if (values == null || (center = (int[]) values.values.get("android:visibilityPropagation:center")) == null) {
            return -1;
        }
        return center[i];
    }

    public static void appendChar(@NonNull CharSink sink, char c) {
        // The checked IOException is rethrown as an unchecked RuntimeException, so callers need
        // not declare it.
        try {
            sink.append(c);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Replaces the top byte (alpha) of a packed ARGB color.
    public static int withAlpha(int i, int i2) {
        // The mask keeps the low 24 RGB bits, and the new alpha is shifted into the top byte. For
        // example, withAlpha(0x12345678, 0xFF) gives 0xFF345678. Bits of i2 above the lowest eight
        // are shifted out.
        return (i & 16777215) | (i2 << 24);
    }

    @Override
    public byte decodeByteElement(@NotNull ElementDescriptor descriptor, int index) {
        // Element decoders ignore the descriptor and index and delegate straight to the matching
        // value decoder. A subclass that overrides only decodeByte therefore also serves
        // decodeByteElement.
        return decodeByte();
    }

    @Override
    public boolean decodeBoolean() {
        throwUnsupportedType();
        // Never reached, because throwUnsupportedType always throws. It only lets the method end
        // without a return value.
        throw null;
    }

    @Override
    public char decodeChar() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public Object decodeSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull DeserializationStrategy deserializer, Object previousValue) {
        return decodeSerializableValue(deserializer);
    }

    @Override
    public char decodeCharElement(@NotNull ElementDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    @NotNull
    public Encoder encodeInline(@NotNull SerialDescriptor serialDescriptor) {
        // Inline values are written by this same encoder, with no separate wrapper.
        return this;
    }

    @Override
    @NotNull
    public String decodeString() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public void encodeByteElement(@NotNull ElementDescriptor descriptor, int index, byte value) {
        // Every encoding element method calls beginElement before writing the value. The default
        // does nothing, so a subclass can override it to track the current element.
        beginElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public boolean decodeNotNullMark() {
        // With this default, every value counts as present. That makes the not-null check in
        // decodeNullableSerializableElement always pass.
        return true;
    }

    @Override
    public float decodeFloat() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public double decodeDouble() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public void encodeNull() {
        // Null is rejected unless a subclass overrides this; encodeNullableSerializableElement
        // reaches it for a null value with a non-nullable serializer.
        throw new SerializationFailure("'null' is not supported by default");
    }

    @Override
    public int decodeIntElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    @Override
    public void encodeShort(short s) {
        // Like every other primitive encoder here, this throws through throwNonSerializable, so a
        // subclass must override each type it supports.
        throwNonSerializable(Short.valueOf(s));
    }

    @Override
    @NotNull
    public CompositeEncoder beginEncodeStructure(@NotNull SerialDescriptor serialDescriptor) {
        // Nested structures are written by the same instance, and endStructure does nothing.
        return this;
    }

    @Override
    @NotNull
    public CompositeDecoder beginDecodeStructure(@NotNull SerialDescriptor serialDescriptor) {
        // Nested structures are read by the same instance.
        return this;
    }

    public void beginElement(@NotNull SerialDescriptor serialDescriptor, int i) {
    }

    @Override
    public boolean decodeBooleanElement(@NotNull SerialDescriptor serialDescriptor, int i) {
        return decodeBoolean();
    }

    @Override
    public float decodeFloatElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public void encodeInt(int i) {
        throwNonSerializable(Integer.valueOf(i));
    }

    @Override
    public void encodeByte(byte b) {
        throwNonSerializable(Byte.valueOf(b));
    }

    @Override
    public void encodeEnum(@NotNull SerialDescriptor serialDescriptor, int i) {
        throwNonSerializable(Integer.valueOf(i));
    }

    @Override
    public short decodeShortElement(@NotNull ElementDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public Object decodeNullableSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull DeserializationStrategy deserializer, Object previousValue) {
        // A nullable descriptor skips the mark check and leaves null handling to the deserializer.
        // A non-nullable one returns null only when the mark reports absence, which the default
        // decodeNotNullMark never does.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public int decodeEnum(@NotNull SerialDescriptor descriptor) {
        throwUnsupportedType();
        throw null;
    }

    @Override
    @NotNull
    public Decoder decodeInlineElement(@NotNull ElementDescriptor descriptor, int index) {
        // Looks up the descriptor of the element at index and decodes the inline value with it;
        // the default decodeInline returns this.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    @NotNull
    public Encoder encodeInlineElement(@NotNull ElementDescriptor descriptor, int index) {
        beginElement(descriptor, index);
        // Unlike decodeInlineElement, this marks the element with beginElement before returning
        // the inline encoder.
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public void encodeString(@NotNull String str) {
        throwNonSerializable(str);
    }

    @Override
    public String toString() {
        // Kind 17 shows the subclass's raw value, and every other kind uses Object's default form.
        switch (this.kind) {
            case 17:
                return getRawValue().toString();
            default:
                return super.toString();
        }
    }

    @Override
    @NotNull
    public String decodeStringElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    // Steps back twice; -1 when either step has no earlier index.
    @Override
    public int clampIndex(int i) {
        // For example, if the index before 5 is 3 and the index before 3 is 1, the result is 3. If
        // nothing lies before 3, the result is -1, even though 3 exists.
        int previous = findPreviousIndex(i);
        if (previous == -1) {
            return -1;
        }
        if (findPreviousIndex(previous) == -1) {
            return -1;
        }
        return previous;
    }

    // Steps forward twice; -1 when either step has no later index.
    @Override
    public int clampNextIndex(int i) {
        // For example, if the index after 2 is 4 and the index after 4 is 6, the result is 4. If
        // nothing lies after 4, the result is -1.
        int next = findNextIndex(i);
        if (next == -1) {
            return -1;
        }
        if (findNextIndex(next) == -1) {
            return -1;
        }
        return next;
    }

    @Override
    public int previousIndex(int i) {
        return findPreviousIndex(i);
    }

    @Override
    public int nextIndex(int i) {
        return findNextIndex(i);
    }

    /**
     * Subclasses implement the abstract members from here on. Of these, this class calls only
     * findPreviousIndex, findNextIndex, getRawValue, parseMetadata, decodeShort, decodeInt,
     * decodeByte and decodeLong.
     */
    public abstract long createAnimator(@NonNull ViewGroup viewGroup, @NonNull SceneTransition transition, TransitionSnapshot startValues, TransitionSnapshot endValues);

    public abstract PatternMatcher createMatcher(MatchInput input, MatchContext context);

    public abstract DecodeResult createTransition(BinaryImage image, Map hints) throws IOException, DecodeException;

    public abstract Object decodeValue(@NotNull DataRecord record);

    @Override
    public abstract short decodeShort();

    public abstract NamedEntry findEntry(@NonNull String str);

    public abstract int findNextIndex(int i);

    public abstract int findPreviousIndex(int i);

    public abstract ConnectionResult bindService(ServiceConfig config, ServiceConnection serviceConnection, String str, Executor executor);

    public abstract void connectTo(@NonNull ConnectionSource source, @NonNull ConnectionTarget target);

    public abstract Object getRawValue();

    public abstract boolean isReadable(@NotNull DataRecord record);

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    public abstract Object newInstance() throws InvocationTargetException, IllegalAccessException, InstantiationException;

    @NotNull
    public abstract List parseTokens(@NotNull String str, @NotNull List list) throws SSLPeerUnverifiedException;

    @Override
    public abstract long decodeLong();

    public abstract void unbindService(ServiceConfig config, ServiceConnection serviceConnection);

    public abstract void writeBytes(int off, int len, byte[] byteArray) throws IOException;

    public abstract boolean isSizeResolved(@NotNull Size size);

    public abstract String getTypeName();

    public abstract Metadata parseMetadata(MetadataInput input, ByteBuffer data);

    public Metadata decodeMetadata(MetadataInput input) {
        ByteBuffer data = input.data;
        // Fails with NullPointerException on a null buffer before the argument check runs.
        data.getClass();
        // Requires the buffer to be at position 0 and backed by an accessible array with offset 0,
        // so buffer positions equal backing-array indices when parseMetadata receives it.
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return parseMetadata(input, data);
    }

    @Override
    public long decodeLongElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeLong();
    }

    @Override
    public void endStructure(SerialDescriptor serialDescriptor) {
        int kind = this.kind;
    }

    @Override
    @NotNull
    public Decoder decodeInline(@NotNull SerialDescriptor serialDescriptor) {
        return this;
    }

    @Override
    public void encodeLong(long j) {
        throwNonSerializable(Long.valueOf(j));
    }

    @Override
    public void encodeChar(char c) {
        throwNonSerializable(Character.valueOf(c));
    }

    @Override
    public void encodeDoubleElement(@NotNull SerialDescriptor serialDescriptor, int i, double d) {
        beginElement(serialDescriptor, i);
        encodeDouble(d);
    }

    @Override
    public void encodeBooleanElement(@NotNull SerialDescriptor serialDescriptor, int i, boolean z) {
        beginElement(serialDescriptor, i);
        encodeBoolean(z);
    }

    @Override
    public void encodeNullableSerializableElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull ValueSerializer serializer, Object value) {
        beginElement(serialDescriptor, index);
        // A nullable serializer receives the value even when it is null. A non-nullable one
        // receives null through encodeNull, which throws by default.
        if (serializer.getDescriptor().isNullable()) {
            encodeSerializableValue(serializer, value);
        } else if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serializer, value);
        }
    }

    @Override
    public void encodeSerializableElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull ValueSerializer serializer, Object value) {
        beginElement(serialDescriptor, index);
        encodeSerializableValue(serializer, value);
    }

    public void onLong(long value) {
    }

    @Override
    public void encodeBoolean(boolean z) {
        throwNonSerializable(Boolean.valueOf(z));
    }

    @Override
    public void encodeShortElement(@NotNull ElementDescriptor descriptor, int index, short value) {
        beginElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public void encodeFloatElement(@NotNull SerialDescriptor serialDescriptor, int i, float f) {
        beginElement(serialDescriptor, i);
        encodeFloat(f);
    }

    @Override
    public void encodeFloat(float f) {
        throwNonSerializable(Float.valueOf(f));
    }

    @Override
    public void encodeCharElement(@NotNull ElementDescriptor descriptor, int index, char value) {
        beginElement(descriptor, index);
        encodeChar(value);
    }

    public void onSerializerPicked(TaskRequest taskRequest) {
    }

    @Override
    public void encodeLongElement(@NotNull SerialDescriptor serialDescriptor, int i, long j) {
        beginElement(serialDescriptor, i);
        encodeLong(j);
    }

    @Override
    public void encodeStringElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull String str) {
        beginElement(serialDescriptor, i);
        encodeString(str);
    }

    /**
     * Unlike the other element encoders, this takes the index and value before the descriptor, so
     * callers must keep that order.
     */
    @Override
    public void encodeIntElement(int i, int i2, @NotNull SerialDescriptor serialDescriptor) {
        beginElement(serialDescriptor, i);
        encodeInt(i2);
    }

    @Override
    public void encodeDouble(double d) {
        throwNonSerializable(Double.valueOf(d));
    }

    @Override
    public double decodeDoubleElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    public void throwNonSerializable(@NotNull Object o) {
        // The message names the Kotlin class of the rejected value and of the concrete encoder
        // subclass. A null o would fail here with NullPointerException before the message is
        // built.
        throw new SerializationFailure("Non-serializable " + ClassReferences.getKotlinClass(o.getClass()) + " is not supported by " + ClassReferences.getKotlinClass(getClass()) + " encoder");
    }

    public void throwUnsupportedType() {
        // Names the concrete subclass, so the error shows which decoder lacked an override.
        throw new SerializationFailure(ClassReferences.getKotlinClass(getClass()) + " can't retrieve untyped values");
    }
}
