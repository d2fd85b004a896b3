package com;

import java.time.LocalDate;
import java.time.ZoneOffset;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class AgeLimits {

  @NotNull
  public static final AgeLimits INSTANCE = new AgeLimits();
  @NotNull
  public static final IntRange validYearRange;
  public static final long adultCutoffMillis;
  public static final long minBirthdayMillis;

  static {
    // Latest allowed birth date: 18 years before today.
    LocalDate eighteenYearsAgo = LocalDate.now().minusYears(18);
    LocalDate earliestBirthday = LocalDate.of(1900, 1, 1);

    // Inclusive range of birth years, from 1900 up to the year 18 years before today.
    validYearRange = new IntRange(earliestBirthday.getYear(), eighteenYearsAgo.getYear());

    // Both instants are UTC midnight of their dates. They are fixed when the class loads, using
    // the default-zone date at that moment.
    adultCutoffMillis = eighteenYearsAgo.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    minBirthdayMillis =
      earliestBirthday.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
  }

  /** Whether {@code millis} (a picked day, UTC) is a birth date the forms take: from 1900 up to 18 years ago. */
  public static boolean isSelectableDate(long millis) {
    return millis >= minBirthdayMillis && millis <= adultCutoffMillis;
  }
}
