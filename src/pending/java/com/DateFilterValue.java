/*
 * Date condition for rule evaluation: it holds a day/month/year date string and two int-coded
 * settings, and reports itself as a DATE event with no extras. In evaluate it compares the date
 * with the current local date, checks that outcome against the comparison setting, and returns
 * whatever the rule's resolveNext gives for the match mode and that result.
 */
package com;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DateFilterValue implements EventModule {
   @NotNull
   public final String dateText;
   @NotNull
   public final int comparison;
   @NotNull
   public final int matchMode;

   public DateFilterValue(@NotNull String dateText, @NotNull int comparison, @NotNull int matchMode) {
      this.dateText = dateText;
      this.comparison = comparison;
      this.matchMode = matchMode;
   }

   @Override
   @NotNull
   public final Map<String, String> getExtras() {
      return EmptyValue.INSTANCE;
   }

   @Override
   @NotNull
   public final EventType2 getType() {
      return EventType2.DATE;
   }

   @Override
   public final Object getValue() {
      return this.dateText;
   }

   @Override
   public final Object evaluate(@NotNull StateMachineRule rule, @NotNull Continuation continuation) {
      int defaultMode = 2;
      boolean matched;
      if (rule instanceof DelegatingSelector) {
         // Parsing throws a DateTimeParseException if dateText is not a two-digit day, two-digit
         // month and four-digit year separated by slashes.
         DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
         LocalDate date = LocalDate.parse(this.dateText, formatter);
         LocalDate today = LocalDate.now();
         DateComparison dateComparison;
         // A date after today maps to LOWER and one before today to GREATER, so the value reads as
         // today compared with the stored date.
         if (date.isEqual(today)) {
            dateComparison = DateComparison.EQUAL;
         } else if (date.isAfter(today)) {
            dateComparison = DateComparison.LOWER;
         } else {
            dateComparison = DateComparison.GREATER;
         }

         int comparison = this.comparison;
         // Zero counts as an invalid code and aborts evaluation with the NullPointerException that
         // throw null raises.
         if (comparison == 0) {
            throw null;
         }

         // Code 1 is checked as 2 by canTransition; any other non-zero code, such as 3, passes
         // unchanged.
         int effectiveComparison = comparison == 1 ? 2 : comparison;
         matched = StateMachineRule.StateMachineRuleDefaults.canTransition(dateComparison, effectiveComparison);
      } else {
         // Rules of any other type never match, but they still get a resolveNext call below.
         matched = false;
      }

      int matchMode = this.matchMode;
      if (matchMode == 0) {
         throw null;
      }

      // The match mode is remapped the same way: 1 becomes defaultMode 2, and other non-zero codes
      // pass through.
      return rule.resolveNext(matchMode != 1 ? matchMode : defaultMode, matched);
   }

   @Override
   @NotNull
   public final int getComparison() {
      return this.comparison;
   }

   @Override
   @NotNull
   public final int getMatchMode() {
      return this.matchMode;
   }
}
