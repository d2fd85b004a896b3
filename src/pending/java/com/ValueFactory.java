package com;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class ValueFactory implements EmptyMarker12, Retainable, ValueSupplier {
    public static final int NONE_1 = 0;
    public static final int NONE_2 = 0;
    public static final int NONE_3 = 0;
    public static final int NONE_4 = 0;
    public static final int NONE_5 = 0;
    public final int kind;
    @NotNull
    public static final ValueFactory DEFAULT = new ValueFactory(1, Float.valueOf(0.5F));

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    public ValueFactory(int kind, Object value) {
        this.kind = kind;
    }

    public static String altTextOf(@androidx.annotation.NonNull final HtmlTag tag) {
        String tagName = tag.name;
        // Tag names match case-sensitively, and putting the literal first keeps a null name from
        // throwing; tags not listed give null.
        if ("br".equals(tagName)) {
            return "\n";
        }
        if ("img".equals(tagName)) {
            String str = (String) tag.attributes().get("alt");
            // A missing or empty alt falls back to U+FFFC, the object replacement character.
            return str == null || str.length() == 0 ? "\ufffc" : str;
        }
        if ("iframe".equals(tagName)) {
            return "\u00A0";
        }
        return null;
    }

    public static final long packFloats(float first, float second) {
        long firstRaw = Float.floatToRawIntBits(first);
        long secondRaw = Float.floatToRawIntBits(second);
        // The mask is needed because widening an int sign-extends it: for second = -1f, the bits
        // 0xBF800000 would otherwise fill the high half with ones. For example, packFloats(1f, 2f)
        // gives 0x3F80000040000000.
        long packed = firstRaw << 32 | (secondRaw & 0xFFFFFFFFL);
        int i = Origin.initMarker;
        return packed;
    }


    public static final void checkHyphenAt(int i, @NotNull String str) {
        // charAt throws StringIndexOutOfBoundsException when i is outside str, before the hyphen
        // test runs.
        if (str.charAt(i) != '-') {
            throw new IllegalArgumentException(TaskRunner2.buildMessage(i, "Expected '-' (hyphen) at index ", ", but was '").append(str.charAt(i)).append('\'').toString());
        }
    }

    public static ResultSink createDefaultFactory() {
        if (PrimarySink.support == null) {
            return new PrimarySink();
        }
        return new FallbackSink(3);
    }

    // Writes the selected bytes of value, most significant first, as the two bytes packed in the lookup table.
    public static final void writeBytes(long value, @NotNull byte[] destination, int offset, int startByte, int endByte) {
        // startByte and endByte count from the most significant byte. For example, startByte 6 and
        // endByte 8 give byteIndex 1 and lastIndex 0, so bits 8-15 and then 0-7 fill four
        // destination bytes. When endByte <= startByte nothing is written; otherwise destination
        // needs 2 * (endByte - startByte) bytes from offset.
        int byteIndex = 7 - startByte;
        int lastIndex = 8 - endByte;
        if (lastIndex <= byteIndex) {
            while (true) {
                int shift = byteIndex << 3;
                int packed = HexDigits.pairs[(int) ((value >> shift) & 255)];
                destination[offset] = (byte) (packed >> 8);
                destination[offset + 1] = (byte) packed;
                offset += 2;
                if (byteIndex == lastIndex) {
                    break;
                } else {
                    byteIndex--;
                }
            }
        }
    }

    @NotNull
    public static final Segment unwrapSegment(Object obj) {
        if (obj != DecimalParser.SENTINEL) {
            return (Segment) obj;
        }
        throw new IllegalStateException("Does not contain segment");
    }

    public static final boolean isEmptySegment(Object obj) {
        return obj == DecimalParser.SENTINEL;
    }

    @NotNull
    public static final DelegateHolder rememberDelegate(androidx.compose.runtime.a composer) {
        composer.M(1967008021);
        Object[] inputs = new Object[0];
        Object remembered = composer.x();
        // A DefaultFactory(6) is created only when the value read back equals the sentinel
        // androidx.compose.runtime.a.a_2.a, and it is then passed to composer.q.
        if (remembered == androidx.compose.runtime.a.a_2.a) {
            remembered = new DefaultFactory(6);
            composer.q(remembered);
        }
        Function0 factory = (Function0) remembered;
        DelegateHolder holder = (DelegateHolder) AwaitKt.remember(inputs, DelegateHolder.saver, factory, composer, 384);
        // converter is reassigned on every call.
        holder.converter = (Converter) composer.F(ConverterHolder.factory);
        composer.G();
        return holder;
    }

    @Override
    public Object create() {
        switch (kind) {
            case 18: {
                return ((FeatureFlags) FeatureProvider.instance.holder.value).flag();
            }
            case 19: {
                return ConfigProvider.instance.get().value();
            }
            case 20: {
                return ServiceProvider3.instance.get().thirdFlag();
            }
            case 21: {
                return ServiceProvider3.instance.get().secondFlag();
            }
            default: {
                return ServiceProvider3.instance.get().firstFlag();
            }
        }
    }
}
