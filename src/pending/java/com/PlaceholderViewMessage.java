/*
 * Builds a log message about creating a new view for a named placeholder, including the time
 * elapsed since startTime. The elapsed time is measured against MonotonicClock in nanoseconds and
 * formatted as a kotlin.time.Duration.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class PlaceholderViewMessage implements Function0 {
    public final String placeholderName;
    public final long startTime;

    public PlaceholderViewMessage(String str, long j) {
        this.placeholderName = str;
        this.startTime = j;
    }

    @Override
    public final Object invoke() {
        StringBuilder d = HashCombiner.startBuilder("Creating new view for placeholder ", this.placeholderName, " take ");
        MonotonicClock.INSTANCE.getClass();
        // The end mark is taken when invoke runs, so the reported time extends to the moment this
        // message is built.
        long now = MonotonicClock.read();
        DurationUnitType unit = DurationUnitType.NANOSECONDS;
        long start = this.startTime;
        // elapsed time since the start mark; an infinite start mark is handled separately
        return d.append((Object) kotlin.time.Duration.r((1L | start - 1L) == Long.MAX_VALUE
                ? kotlin.time.Duration.t(kotlin.time.c.a(start)) : kotlin.time.c.b(now, start, unit))).toString();
    }
}
