package com;

import org.jetbrains.annotations.NotNull;

public final class ChartSettings {

   public final boolean enabled;

   @NotNull
   public final TpSlValueType valueType;
   public final boolean showAxis;
   public final boolean showGrid;

   @NotNull
   public final SettingsStore store;

   /**
    * Flag bit 0x8 hides the axis and bit 0x10 hides the grid. For example, flags 0x8 gives
    * showAxis false and showGrid true.
    */
   public ChartSettings(SettingsStore store, TpSlValueType valueType, boolean enabled, int flags) {
      boolean showAxis = (flags & 0x8) == 0;
      boolean showGrid = (flags & 0x10) == 0;
      this.store = store;
      this.valueType = valueType;
      this.enabled = enabled;
      this.showAxis = showAxis;
      this.showGrid = showGrid;
   }

   /** The settings before any are read: TP/SL on the chart off, values as prices, axis and grid shown; no store yet. */
   public ChartSettings() {
      this(null, TpSlValueType.PRICE, false, 0);
   }

   public final boolean isEnabled() {
      return this.enabled;
   }
}
