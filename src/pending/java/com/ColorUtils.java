/*
 * Reads and converts colors packed into one long whose low six bits select a color space from a
 * shared table. Space index 0 stores 8-bit alpha, red, green and blue in the top four bytes. Any
 * other index stores red, green and blue as 16-bit half floats in the top three 16-bit fields,
 * with a 10-bit alpha just above the index bits. The getters, getColorSpace and convert all decode
 * this layout, and an instance only wraps the raw long for equality, hashing and printing.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ColorUtils {

    public final long packedValue;

    public static final int FLAGS;

    public static final long Black;

    public static final long White;

    public static final long Red;

    public static final long Blue;

    public static final long Transparent;

    public static final long Unspecified;

    static {
        FLAGS = 0;
        Black = SpanFactory.ofLong(4278190080L);
        SpanFactory.ofLong(4282664004L);
        SpanFactory.ofLong(4287137928L);
        SpanFactory.ofLong(4291611852L);
        White = SpanFactory.ofLong(4294967295L);
        Red = SpanFactory.ofLong(4294901760L);
        SpanFactory.ofLong(4278255360L);
        Blue = SpanFactory.ofLong(4278190335L);
        SpanFactory.ofLong(4294967040L);
        SpanFactory.ofLong(4278255615L);
        SpanFactory.ofLong(4294902015L);
        Transparent = SpanFactory.ofInt(0);
        Unspecified = SpanFactory.ofFloats(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.Unspecified);
    }

    public ColorUtils(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Finds a Connector from the color's own space to the target and lets it transform the packed
     * value. If either id is negative the cache is bypassed and a connection is made on every
     * call. Otherwise connectors are cached by the id pair: source 1 and target 2 give key 1 | (2
     * << 6) = 129, and a miss connects once and stores the result.
     */
    public static final long convert(long color, @NotNull ColorSpace colorSpace) {
        ColorSpace source = getColorSpace(color);
        int sourceId = source.id;
        int targetId = colorSpace.id;
        Connector connector;
        if ((sourceId | targetId) < 0) {
            connector = ColorSpaceConnections.connect(source, colorSpace);
        } else {
            IntObjectCache cache = Connectors.cache;
            // both ids fit in six bits, so they pack into one cache key
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ColorSpaceConnections.connect(source, colorSpace);
                cache.put(key, cached);
            }
            connector = (Connector) cached;
        }
        return connector.transform(color);
    }

    /**
     * Decodes red, green and blue, then repacks them with the new alpha in the color's own space,
     * so the old alpha is discarded.
     */
    public static long withAlpha(long color, float alpha) {
        return SpanFactory.ofFloats(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
    }

    /**
     * Compares raw packed bits, so the same visible color stored in different spaces or encodings
     * compares unequal.
     */
    public static final boolean isSameColor(long color, long comparable) {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        return color == comparable;
    }

    /**
     * Index 0 reads alpha from the top byte and divides by 255; other spaces read the 10-bit field
     * at bits 6–15 and divide by 1023.
     */
    public static final float getAlpha(long packedValue) {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        float alpha;
        float f;
        if ((0x3fL & packedValue) == 0L) {
            alpha = (float) CoreUtils.randomDoubleFromBits(packedValue >>> 56 & 0xffL);
            f = 255.0F;
        } else {
            alpha = (float) CoreUtils.randomDoubleFromBits(packedValue >>> 6 & 0x3ffL);
            f = 1023.0F;
        }
        return alpha / f;
    }

    /**
     * Index 0 reads blue from bits 32–39 and divides by 255; otherwise the half float at bits
     * 16–31 is widened to a float.
     */
    public static final float getBlue(long packedValue) {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        if ((0x3fL & packedValue) == 0L) {
            return (float) CoreUtils.randomDoubleFromBits(packedValue >>> 32 & 0xffL) / 255.0F;
        }
        // 16-bit half float to 32-bit float
        short half = (short) (int) (packedValue >>> 16 & 0xffffL);
        // Bit 15 is the sign, bits 10–14 the exponent and bits 0–9 the mantissa; the sign is later
        // shifted 16 places up to float bit 31.
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        // A zero exponent with a nonzero mantissa is a subnormal half, converted through float
        // arithmetic with the sign applied afterward; a zero mantissa falls through to a signed
        // zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.Offset;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            // Normal halves move the mantissa to the top of the 23-bit float field and rebias the
            // exponent by 112. For example, half 0x3C00 has exponent 15 and mantissa 0, giving
            // float exponent 127, which is 1.0.
            bits = mantissa << 13;
            // Exponent 31 (infinity or NaN) maps to float exponent 255, and a nonzero mantissa
            // also sets the quiet-NaN bit.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    @NotNull
    public static final ColorSpace getColorSpace(long packedValue) {
        float[] primaries = ColorSpaces.Primaries;
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        return ColorSpaces.TableValues[(int) (packedValue & 0x3fL)];
    }

    /**
     * Same as getBlue, but the byte path uses bits 40–47 and the half float comes from bits 32–47.
     */
    public static final float getGreen(long packedValue) {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        if ((0x3fL & packedValue) == 0L) {
            return (float) CoreUtils.randomDoubleFromBits(packedValue >>> 40 & 0xffL) / 255.0F;
        }
        // 16-bit half float to 32-bit float
        short half = (short) (int) (packedValue >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.Offset;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Same as getBlue, but the byte path uses bits 48–55 and the half float comes from bits 48–63.
     */
    public static final float getRed(long packedValue) {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        if ((0x3fL & packedValue) == 0L) {
            return (float) CoreUtils.randomDoubleFromBits(packedValue >>> 48 & 0xffL) / 255.0F;
        }
        // 16-bit half float to 32-bit float
        short half = (short) (int) (packedValue >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.Offset;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    @NotNull
    public static String formatColor(long color) {
        return StringAppendKt.appendClosing(new StringBuilder("Color(").append(getRed(color)).append(", ").append(getGreen(color)).append(", ").append(getBlue(color))
                .append(", ").append(getAlpha(color)).append(", "), getColorSpace(color).name, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ColorUtils) {
            long otherValue = ((ColorUtils) other).packedValue;
            if (packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        return Long.hashCode(packedValue);
    }

    @Override
    @NotNull
    public final String toString() {
        return formatColor(packedValue);
    }
}
