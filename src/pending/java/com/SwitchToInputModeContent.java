/*
 * Composable lambda that draws the filled edit icon, labeled with the date picker's
 * switch-to-input-mode string. When the low two bits of changed equal 2 and the composer is
 * skipping, it skips its group. Otherwise it builds the 24 by 24 vector on first use, caches it in
 * EditIconCache.icon and renders it through Icon.render, so later calls reuse the cached vector
 * instead of rebuilding the path.
 */
package com;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchToInputModeContent extends kotlin.jvm.internal.Lambda implements Function2 {
   public static final SwitchToInputModeContent instance = new SwitchToInputModeContent(2);

   public SwitchToInputModeContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ImageVector icon = EditIconCache.icon;
         if (icon == null) {
            ImageVector.ImageVectorBuilder builder = new ImageVector.ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            ThemeValue themeDefault = ThemeDefaults.defaultValue;
            BrushSpec fill = new BrushSpec(ColorUtils.Black);
            PathBuilder path = new PathBuilder();
            path.moveTo(3.0F, 17.25F);
            // This vertical line sits between moveTo and the next relative line. The order of
            // nodes defines the shape.
            path.verticalLineTo(21.0F);
            ArrayList<PathCommand> nodes = path.nodes;
            path.horizontalLineToRelative(3.75F);
            path.lineTo(17.81F, 9.94F);
            path.lineToRelative(-3.75F, -3.75F);
            path.lineTo(3.0F, 17.25F);
            path.close();
            // A second closed subpath starts here, and both subpaths go into the single path added
            // with the black fill.
            path.moveTo(20.71F, 7.04F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            path.lineToRelative(-2.34F, -2.34F);
            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            path.lineToRelative(-1.83F, 1.83F);
            path.lineToRelative(3.75F, 3.75F);
            path.lineToRelative(1.83F, -1.83F);
            path.close();
            ImageVector.ImageVectorBuilder.addPath(builder, nodes, fill);
            icon = builder.build();
            // Stored so that later invocations take the cached branch and skip rebuilding the
            // path.
            EditIconCache.icon = icon;
         }

         Icon.render(
            icon,
            CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_input_mode, composer),
            null,
            0L,
            composer,
            0,
            12
         );
      }

      return Unit.INSTANCE;
   }
}
