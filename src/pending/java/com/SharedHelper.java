/*
 * Multi-purpose helper whose kind field decides what apply does. It also creates daemon timers,
 * converts gamma-encoded values to linear ones and offers two small static helpers. The options
 * constructor always sets kind 1 and the encoder-config constructor always sets kind 2, whatever
 * their arguments.
 */
package com;

import java.util.Timer;

import kotlin.text.Charsets;

public final class SharedHelper implements CallbackMarker, JsonFieldAdapter.Listener, EncodeContext, TimerFactory, io.sentry.util.j.a {
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    public SharedHelper(Cancelable.Options options, boolean z, int i) {
        this.kind = 1;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 2 writes the SessionEvent as JSON and returns its UTF-8 bytes; every other kind
            // returns the ItemKey's value.
            case 2:
                SessionEvent sessionEvent = (SessionEvent) obj;
                String json = SessionSerializer.json.toJson(sessionEvent);
                return json.getBytes(Charsets.UTF_8);
            default:
                return ((ItemKey) obj).value;
        }
    }

    @Override
    public Object createTimer() {
        // Timer(true) runs its thread as a daemon, so the timer does not keep the JVM alive.
        return new Timer(true);
    }

    public SharedHelper(EncoderConfig config) {
        this.kind = 2;
    }

    @Override
    public double gammaToLinear(double value) {
        // Works on the magnitude and restores the sign with copySign. For example, -0.02 is below
        // 0.04045, so the linear branch maps it to about -0.00155.
        double abs = value < 0.0d ? -value : value;
        return Math.copySign(abs >= 0.04045d ? Math.pow((0.9478672985781991d * abs) + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, value);
    }

    /**
     * Only dereferences the argument, so a null argument throws NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        ((Cancelable) obj).getClass();
    }

    public static int combineHash(double d, int i, int i2) {
        // Integer overflow wraps silently. For example, d 0.0, i 1 and i2 31 give 31, since
        // Double.hashCode(0.0) is 0.
        return (Double.hashCode(d) + i) * i2;
    }

    public static void logWithCount(int count, String tag, String format) {
        // The message argument is the tag followed directly by the count, so "retry" and 3 give
        // "retry3".
        AlertStrings.logWarning(format, new StringBuilder(tag).append(count).toString());
    }
}
