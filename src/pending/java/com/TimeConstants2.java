/*
 * Holds one long, computed once at class load from a one-minute Duration.
 */
package com;

public final class TimeConstants2
{
   public static final long ONE_MINUTE = kotlin.time.Duration.j(kotlin.time.DurationKt.toDuration(1, DurationUnit.MINUTES));
}
