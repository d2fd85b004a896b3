/*
 * Gathers several unrelated single-method implementations and two static string helpers: a
 * monotonic clock, unwrapping of a ValueHolder, generation of a random id, and a double transform
 * through a color transfer curve. The members share no state.
 */
package com;

import android.os.SystemClock;

public final class SystemHelper implements ValueMapper, JsonFieldAdapter.Event, DoubleTransform, io.sentry.util.j.a, io.sentry.transport.e
{
    /**
     * Returns the whole builder contents, not just the appended part: for a builder holding "x",
     * 1.5f and 'y', the result is "x1.5y".
     */
    public static String appendFloatChar(final StringBuilder sb, final float f, final char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }
    
    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concat(final String str, final String str2) {
        return new StringBuilder().append(str).append(str2);
    }
    
    @Override
    public long a() {
        // Uptime in milliseconds since boot, which excludes deep sleep and is unaffected by
        // wall-clock changes.
        return SystemClock.uptimeMillis();
    }
    
    @Override
    public Object apply(final Object o) {
        return ((ValueHolder)o).value;
    }
    
    @Override
    public void invoke(final Object o, final EventFlags flags) {
        // Does nothing beyond the cast; an argument that is not a JsonWriterHolder throws
        // ClassCastException.
        final JsonWriterHolder holder = (JsonWriterHolder)o;
    }
    
    /**
     * Builds a 16-character id from 8 random bytes, with the version nibble of byte 6 set to 4.
     */
    @Override
    public Object c() {
        final io.sentry.util.r random = io.sentry.util.t.a();
        final byte[] bytes = new byte[8];
        random.b(bytes);
        bytes[6] = (byte)((bytes[6] & 0xF) | 0x40);
        long bits = 0L;
        for (int i = 0; i < 8; ++i) {
            // Packs the bytes big-endian into the long. Masking with 0xFF stops a negative byte
            // from sign-extending, so byte -1 adds 255 rather than setting every high bit.
            bits = (bits << 8 | ((long)bytes[i] & 0xFFL));
        }
        final char[] chars = new char[16];
        io.sentry.util.z.a(chars, bits);
        return new String(chars);
    }
    
    @Override
    public double transform(final double value) {
        final float[] coefficients = ColorTransfer.coefficients;
        // Maps the value through ColorTransfer.apply using the shared curve.
        return ColorTransfer.apply(ColorTransfer.curve, value);
    }
}
