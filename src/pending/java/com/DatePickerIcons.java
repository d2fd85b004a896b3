package com;

import org.jetbrains.annotations.NotNull;

/**
 * Four date picker icon lambdas, created once at class load and shared by every caller.
 */
public final class DatePickerIcons {
   @NotNull
   public static final ComposableLambda switchToInputModeIcon;
   @NotNull
   public static final ComposableLambda switchToCalendarModeIcon;
   @NotNull
   public static final ComposableLambda previousMonthIcon;
   @NotNull
   public static final ComposableLambda nextMonthIcon;

   static {
      switchToInputModeIcon = new ComposableLambda(false, 1244569435, SwitchToInputModeContent.instance);
      switchToCalendarModeIcon = new ComposableLambda(false, 668820324, SwitchToCalendarModeContent.instance);
      previousMonthIcon = new ComposableLambda(false, 1233169686, PreviousMonthContent.instance);
      nextMonthIcon = new ComposableLambda(false, 412350847, NextMonthContent.instance);
   }
}
