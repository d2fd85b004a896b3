package com;

public final class TimeConstants2
{
   /**
    * Set once when the class loads, from 1 in DurationUnit.MINUTES.
    */
   public static final long ONE_MINUTE = kotlin.time.a.j(kotlin.time.b.g(1, DurationUnit.MINUTES));
}
