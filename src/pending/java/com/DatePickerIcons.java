/*
 * Wraps the four date picker icon bodies in ComposableLambda objects once, in the static
 * initializer, so all callers share one wrapper per icon. Each body is the shared instance of its
 * content class. That class builds its vector on the first draw and keeps it in a static field for
 * later draws.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Four date picker icon lambdas, created once at class load and shared by every caller.
 */
public final class DatePickerIcons {
   @NotNull
   public static final androidx.compose.runtime.internal.ComposableLambda switchToInputModeIcon;
   @NotNull
   public static final androidx.compose.runtime.internal.ComposableLambda switchToCalendarModeIcon;
   @NotNull
   public static final androidx.compose.runtime.internal.ComposableLambda previousMonthIcon;
   @NotNull
   public static final androidx.compose.runtime.internal.ComposableLambda nextMonthIcon;

   static {
      // Each wrapper gets a different integer key and the single shared instance of its body.
      switchToInputModeIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1244569435, false, SwitchToInputModeContent.instance);
      switchToCalendarModeIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(668820324, false, SwitchToCalendarModeContent.instance);
      previousMonthIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1233169686, false, PreviousMonthContent.instance);
      nextMonthIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(412350847, false, NextMonthContent.instance);
   }
}
