/*
 * Keeps a filter string and, if the string compiles, a matching regex Pattern. Equality and
 * hashing use only the string.
 */
package com;

import java.util.Objects;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/** Filter string that is also matched as a regular expression when it compiles as one. */
public final class LogFilter {
  public final @NotNull String filterString;
  public final Pattern filterPattern;

  public LogFilter(final @NotNull String filter) {
    filterString = filter;
    Pattern filterPatternTemp = null;
    try {
      // If compilation fails, the Pattern stays null and a debug message is logged through the
      // current Sentry scopes. Callers must check filterPattern for null before matching with it.
      filterPatternTemp = Pattern.compile(filter);
    } catch (Throwable t) {
      io.sentry.Sentry.getCurrentScopes()
          .o()
          .getLogger()
          .d(
              io.sentry.SentryLevel.DEBUG,
              "Only using filter string for String comparison as it could not be parsed as regex: %s",
              filter);
    }
    filterPattern = filterPatternTemp;
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final LogFilter that = (LogFilter) o;
    return Objects.equals(filterString, that.filterString);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(filterString);
  }
}
