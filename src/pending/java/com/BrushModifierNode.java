/*
 * Supplies parent data for a Compose layout child: it reuses an incoming RowColumnData or creates
 * one with 0, then sets its cross-axis alignment to a BrushWrapper around this node's vertical
 * brush alignment.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class BrushModifierNode extends androidx.compose.ui.Modifier.Node
      implements ValueResolver2 {

   @NotNull
   public BrushAlignment.Vertical brush;

   @Override
   public final Object transform(DensityScope densityScope, Object parentData) {

      RowColumnData output;
      if (parentData instanceof RowColumnData) {
         output = (RowColumnData) parentData;
      } else {
         output = null;
      }

      if (output == null) {
         output = new RowColumnData(0);
      }

      int mode = BrushSupport.defaultMode;
      BrushAlignment.Vertical brush = this.brush;
      output.crossAxisAlignment = new BrushSupport.BrushWrapper(brush);

      return output;
   }
}
