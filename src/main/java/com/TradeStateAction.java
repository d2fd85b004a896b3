/*
 * Declares immutable event values that implement OrderAction through this interface; each takes
 * all its data in the constructor and is only read afterwards, through public final fields or
 * getters. None of the classes overrides equals or hashCode, so two events built from equal
 * arguments are not equal, and a consumer tells events apart by their concrete class. Some fields,
 * such as Amounts.count, Options.title and Toggled.mode, have no getter and are read as fields.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * The stop-loss / take-profit editor's events: the results of its commands (TradeOrderAction holds
 * the editor's taps).
 * Each nested class is one outcome of an order action; Empty, Idle and Loading carry no data and
 * are shared singletons, so compare them by identity.
 */
public interface TradeStateAction extends OrderAction {
   /**
    * Its getters cover every field except count, which is read directly. amount and total are
    * BigDecimal, so compare them with compareTo when scales may differ, since equals treats 1.0
    * and 1.00 as unequal.
    */
   public static final class Amounts implements TradeStateAction {
      @NotNull
      public final String currency;
      public final long count;
      @NotNull
      public final BigDecimal amount;
      /**
       * Stored as given with no range check, so a negative or oversized value reaches consumers
       * unchanged.
       */
      public final int precision;
      @NotNull
      public final BigDecimal total;
      public final boolean flagged;

      public Amounts(
              @NotNull String currency,
              long count,
              @NotNull BigDecimal amount,
              int precision,
              @NotNull BigDecimal total,
              boolean flagged
      ) {
         this.currency = currency;
         this.count = count;
         this.amount = amount;
         this.precision = precision;
         this.total = total;
         this.flagged = flagged;
      }

      @NotNull
      public final String getCurrency() {
         return this.currency;
      }

      @NotNull
      public final BigDecimal getAmount() {
         return this.amount;
      }

      public final int getPrecision() {
         return this.precision;
      }

      public final boolean isFlagged() {
         return this.flagged;
      }

      @NotNull
      public final BigDecimal getTotal() {
         return this.total;
      }
   }

   /**
    * Same fields, constructor order and getters as Amounts, but a separate class, so an instanceof
    * Amounts check does not match it and code handling both must test each type.
    */
   public static final class Amounts2 implements TradeStateAction {
      @NotNull
      public final String currency;
      public final long count;
      @NotNull
      public final BigDecimal amount;
      public final int precision;
      @NotNull
      public final BigDecimal total;
      public final boolean flagged;

      public Amounts2(
              @NotNull String currency,
              long count,
              @NotNull BigDecimal amount,
              int precision,
              @NotNull BigDecimal total,
              boolean flagged
      ) {
         this.currency = currency;
         this.count = count;
         this.amount = amount;
         this.precision = precision;
         this.total = total;
         this.flagged = flagged;
      }

      @NotNull
      public final String getCurrency() {
         return this.currency;
      }

      @NotNull
      public final BigDecimal getAmount() {
         return this.amount;
      }

      public final int getPrecision() {
         return this.precision;
      }

      public final boolean isFlagged() {
         return this.flagged;
      }

      @NotNull
      public final BigDecimal getTotal() {
         return this.total;
      }
   }

   /**
    * Emit only INSTANCE: the class declares no constructor, so its implicit public one can still
    * build other instances, which an identity check against INSTANCE would not match.
    */
   public static final class Empty implements TradeStateAction {
      @NotNull
      public static final TradeStateAction.Empty INSTANCE = new TradeStateAction.Empty();
   }

   /**
    * The error is a ValueRangesWithSteps value, not a Throwable, and has no getter, so it is read
    * through the field.
    */
   public static final class Failure implements TradeStateAction {
      @NotNull public final ValueRangesWithSteps error;

      public Failure(
         @NotNull ValueRangesWithSteps error
      ) {
         this.error = error;
      }
   }

   public static final class Flagged implements TradeStateAction {
      public final boolean flag;

      public Flagged(
      boolean flag
      ) {
         this.flag = flag;
      }

      public final boolean getFlag() {
         return this.flag;
      }
   }

   /**
    * Same identity rule as Empty: emit INSTANCE, never a new object.
    */
   public static final class Idle implements TradeStateAction {
      @NotNull
      public static final TradeStateAction.Idle INSTANCE = new TradeStateAction.Idle();
   }

   /**
    * Same identity rule as Empty: emit INSTANCE, never a new object.
    */
   public static final class Loading implements TradeStateAction {
      @NotNull
      public static final TradeStateAction.Loading INSTANCE = new TradeStateAction.Loading();
   }

   /**
    * firstFlag and secondFlag are boxed Booleans with three states: true, false, and null when the
    * caller passed null or the constructor's mask dropped them. Unboxing one without a null check
    * throws NullPointerException.
    */
   public static final class OptionalToggle implements TradeStateAction {
      @NotNull
      public final TradingViewOrder mode;
      public final Boolean firstFlag;
      public final Boolean secondFlag;
      public final boolean third;

      static {
         // Makes sure TradingViewOrder's companion is initialized with this class.
         TradingViewOrder.Companion companion = TradingViewOrder.Companion;
      }

      /**
       * Worked example: with defaultsMask 6 both flags become null whatever was passed, with 2
       * only firstFlag is dropped, and with 0 both are kept. Other bits, such as 1 or 8, change
       * nothing, and mode and third are stored unchanged.
       */
      public OptionalToggle(
              TradingViewOrder mode,
              Boolean firstFlag,
              Boolean secondFlag,
              boolean third,
              int defaultsMask
      ) {
         // Bit 2 drops firstFlag, bit 4 drops secondFlag.
         Boolean first = (defaultsMask & 2) != 0 ? null : firstFlag;
         Boolean second = (defaultsMask & 4) != 0 ? null : secondFlag;
         this.mode = mode;
         this.firstFlag = first;
         this.secondFlag = second;
         this.third = third;
      }

      public final Boolean getFirstFlag() {
         return this.firstFlag;
      }

      public final Boolean getSecondFlag() {
         return this.secondFlag;
      }

      public final boolean isThird() {
         return this.third;
      }
   }

   /**
    * Only the first two booleans have getters: isFirst returns itemA and isSecond returns itemB,
    * while title, itemC and itemD are read as fields.
    */
   public static final class Options implements TradeStateAction {
      @NotNull
      public final String title;
      public final boolean itemA;
      public final boolean itemB;
      public final boolean itemC;
      public final boolean itemD;

      public Options(
              @NotNull String title,
              boolean itemA,
              boolean itemB,
              boolean itemC,
              boolean itemD
      ) {
         this.title = title;
         this.itemA = itemA;
         this.itemB = itemB;
         this.itemC = itemC;
         this.itemD = itemD;
      }

      public final boolean isFirst() {
         return this.itemA;
      }

      public final boolean isSecond() {
         return this.itemB;
      }
   }

   /**
    * Pinned and Unpinned share fields and getters and differ only by class. label may be null,
    * unlike id, and label and timestamp have no getters.
    */
   public static final class Pinned implements TradeStateAction {
      @NotNull public final String id;
      public final String label;
      public final long timestamp;
      public final boolean active;

      public Pinned(
              @NotNull String id,
              String label,
              long timestamp,
              boolean active
      ) {
         this.id = id;
         this.label = label;
         this.timestamp = timestamp;
         this.active = active;
      }

      @NotNull
      public final String getId() {
         return this.id;
      }

      public final boolean isActive() {
         return this.active;
      }
   }

   /**
    * Field for field the same as Pinned; only the class tells the two apart.
    */
   public static final class Unpinned implements TradeStateAction {
      @NotNull public final String id;
      public final String label;
      public final long timestamp;
      public final boolean active;

      public Unpinned(
              @NotNull String id,
              String label,
              long timestamp,
              boolean active
      ) {
         this.id = id;
         this.label = label;
         this.timestamp = timestamp;
         this.active = active;
      }

      @NotNull
      public final String getId() {
         return this.id;
      }

      public final boolean isActive() {
         return this.active;
      }
   }

   public static final class TextWithFlag implements TradeStateAction {
      public final String text;
      public final boolean enabled;

      /**
       * Takes text first, the reverse of TextWithTwoFlags, which puts text last.
       */
      public TextWithFlag(
              String text,
              boolean enabled
      ) {
         this.text = text;
         this.enabled = enabled;
      }

      public final String getText() {
         return this.text;
      }

      public final boolean getEnabled() {
         return this.enabled;
      }
   }

   public static final class TextWithTwoFlags implements TradeStateAction {
      public final String text;
      public final boolean enabled;
      public final boolean visible;

      /**
       * Arguments come as enabled, visible, text, which is neither field order nor TextWithFlag's
       * text-first order. Swapping the two booleans still compiles, so check the order at each
       * call.
       */
      public TextWithTwoFlags(
              boolean enabled,
              boolean visible,
              String text
      ) {
         this.text = text;
         this.enabled = enabled;
         this.visible = visible;
      }

      public final String getText() {
         return this.text;
      }

      public final boolean getEnabled() {
         return this.enabled;
      }

      public final boolean isVisible() {
         return this.visible;
      }
   }

   /**
    * isFirst, isSecond and isThird return itemA, itemB and itemC in that order. mode has no
    * getter, and unlike OptionalToggle there is no mask, so every argument is stored as given.
    */
   public static final class Toggled implements TradeStateAction {
      public final TradingViewOrder mode;
      public final boolean itemA;
      public final boolean itemB;
      public final boolean itemC;

      static {
         // Makes sure TradingViewOrder's companion is initialized with this class.
         TradingViewOrder.Companion companion = TradingViewOrder.Companion;
      }

      public Toggled(
              TradingViewOrder mode,
              boolean itemA,
              boolean itemB,
              boolean itemC
      ) {
         this.mode = mode;
         this.itemA = itemA;
         this.itemB = itemB;
         this.itemC = itemC;
      }

      public final boolean isFirst() {
         return this.itemA;
      }

      public final boolean isSecond() {
         return this.itemB;
      }

      public final boolean isThird() {
         return this.itemC;
      }
   }
}
