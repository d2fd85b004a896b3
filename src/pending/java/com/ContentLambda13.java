/*
 * Holds the thirteen arguments of one InstrumentFolderList call so that the same call can be
 * repeated later as a two-argument function. The constructor only copies its arguments into final
 * fields. invoke reads them back and passes them in the constructor's order, together with the
 * supplied Composer and the computed change flags.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes InstrumentFolderList with the captured arguments, giving the composition a restart
 * lambda.
 */
public final class ContentLambda13 implements Function2 {
   /**
    * The fields are final and set only in the constructor, so every invoke repeats the call with
    * the same references and values.
    */
   public final FundsScreenArgs instrumentsList;
   public final ListView onClick;
   public final MarketsState.SymbolRef symbol;
   public final MarketsState.InstrumentEntry entry;
   public final boolean enableStrokes;
   public final EventHandler2 textStyle;
   public final String instrumentFolder;
   public final FundsController controller;
   public final AlertsRequest.Content config;
   public final ListColors colors;
   public final boolean enableSymbolLabel;
   public final float strokeWidth;
   public final ContentInsets contentPadding;

   public ContentLambda13(FundsScreenArgs instrumentsList, ListView onClick, MarketsState.SymbolRef symbol, MarketsState.InstrumentEntry entry, boolean enableStrokes, EventHandler2 textStyle, String instrumentFolder, FundsController controller, AlertsRequest.Content config, ListColors colors, boolean enableSymbolLabel, float strokeWidth, ContentInsets contentPadding, int changed) {
      this.instrumentsList = instrumentsList;
      this.onClick = onClick;
      this.symbol = symbol;
      this.entry = entry;
      this.enableStrokes = enableStrokes;
      this.textStyle = textStyle;
      this.instrumentFolder = instrumentFolder;
      this.controller = controller;
      this.config = config;
      this.colors = colors;
      this.enableSymbolLabel = enableSymbolLabel;
      this.strokeWidth = strokeWidth;
      this.contentPadding = contentPadding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The cast throws ClassCastException unless the first argument is a Composer.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The flags always come from this same constant, whatever changed value was passed in.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(16777217);
      // All composition work happens inside InstrumentFolderList; this lambda only forwards the
      // stored values.
      InstrumentListScreenKt.InstrumentFolderList(this.instrumentsList, this.onClick, this.symbol, this.entry, this.enableStrokes, this.textStyle, this.instrumentFolder, this.controller, this.config, this.colors, this.enableSymbolLabel, this.strokeWidth, this.contentPadding, composer, flags);
      // Unit.INSTANCE is the Kotlin no-value result that Function2 callers receive.
      return Unit.INSTANCE;
   }
}
