/*
 * Builds the error text that reports a candle update whose symbol and resolution differ from the
 * expected pair, and builds it only when invoked.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import kotlin.jvm.functions.Function0;

public final class CandleMismatchMessage implements Function0 {
   public final String expectedSymbol;
   public final String expectedResolution;
   public final CandleUpdate candle;

   public CandleMismatchMessage(String expectedSymbol, String expectedResolution, CandleUpdate candle) {
      this.expectedSymbol = expectedSymbol;
      this.expectedResolution = expectedResolution;
      this.candle = candle;
   }

   @Override
   public final Object invoke() {
      String symbol = this.expectedSymbol;
      String resolution = this.expectedResolution;
      CandleUpdate update = this.candle;
      // For expected "X" and "5", and an update whose symbol formats as "Y" at resolution "1", the
      // result is "Cannot update last candle by quote. Expected X 5; Got Y 1".
      StringBuilder builder = new StringBuilder("Cannot update last candle by quote. Expected ");
      builder.append(symbol);
      builder.append(" ");
      builder.append(resolution);
      builder.append("; Got ");
      builder.append(InstrumentSymbol.formatValue(update.symbol));
      builder.append(" ");
      builder.append(update.resolution);
      return builder.toString();
   }
}
