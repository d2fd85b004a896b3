/*
 * Measures items by forwarding every width, height and intrinsic query to a measurer held in
 * observable snapshot state. Because the measurer is read from that state on each call, replacing
 * the state's value changes every later measurement. A snapshot observer can track these reads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateMeasurePolicy implements ItemMeasurer {
   @NotNull
   public final ObservableState state;

   public StateMeasurePolicy() {
      // Without an argument, the policy falls back to a default measurer constructed with 0.
      this(new bV0Measurer(0));
   }

   public StateMeasurePolicy(@NotNull ItemMeasurer measurer) {
      this.state = androidx.compose.runtime.l.f(measurer);
   }

   @Override
   public final int measureWidth(@NotNull DensityScope density, @NotNull LayoutDirection layoutDirection) {
      return ((ItemMeasurer)((SnapshotState)this.state).getValue()).measureWidth(density, layoutDirection);
   }

   @Override
   public final int getWidthIntrinsic(@NotNull DensityScope density) {
      return ((ItemMeasurer)((SnapshotState)this.state).getValue()).getWidthIntrinsic(density);
   }

   @Override
   public final int measureHeight(@NotNull DensityScope density, @NotNull LayoutDirection layoutDirection) {
      return ((ItemMeasurer)((SnapshotState)this.state).getValue()).measureHeight(density, layoutDirection);
   }

   @Override
   public final int getHeightIntrinsic(@NotNull DensityScope density) {
      return ((ItemMeasurer)((SnapshotState)this.state).getValue()).getHeightIntrinsic(density);
   }
}
