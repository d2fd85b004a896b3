/*
 * Compose calls this with a Composer and a changed bitmask, and it either skips the group or draws
 * the right-pointing arrow with a description taken from a string resource. The first draw that
 * isn't skipped builds a 24 by 24 auto-mirrored vector from a fixed node list and saves it. Later
 * draws read NextIconCache.icon instead of building it again. DatePickerIcons wraps the shared
 * instance as nextMonthIcon.
 */
package com;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the next-month arrow and caches the built vector in NextIconCache.icon.
 */
public final class NextMonthContent extends kotlin.jvm.internal.Lambda implements Function2 {
   /**
    * It holds no state, so one instance of arity 2 serves every call.
    */
   public static final NextMonthContent instance = new NextMonthContent(2);

   public NextMonthContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ImageVector icon = NextIconCache.icon;
         if (icon == null) {
            // Passing true as the auto-mirror flag flips the arrow in right-to-left layouts.
            ImageVector.ImageVectorBuilder builder = new ImageVector.ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            ThemeValue themeDefault = ThemeDefaults.defaultValue;
            BrushSpec fill = new BrushSpec(ColorUtils.Black);
            // Nodes are added directly in outline order, ending with Close. The list is sized for
            // 32 nodes.
            ArrayList nodes = new ArrayList<>(32);
            // Outlines a right chevron. From the start, a line goes to the tip at (13.17,12), then
            // up to (8.59,7.41) and on to (10,6). Relative steps then reach (16,12) and (10,18),
            // and the last step of (-1.41,-1.41) brings the path back to (8.59,16.59).
            nodes.add(new PathCommand.MoveTo(8.59F, 16.59F));
            nodes.add(new PathCommand.LineTo(13.17F, 12.0F));
            nodes.add(new PathCommand.LineTo(8.59F, 7.41F));
            nodes.add(new PathCommand.LineTo(10.0F, 6.0F));
            nodes.add(new PathCommand.RelativeLineTo(6.0F, 6.0F));
            nodes.add(new PathCommand.RelativeLineTo(-6.0F, 6.0F));
            nodes.add(new PathCommand.RelativeLineTo(-1.41F, -1.41F));
            nodes.add(PathCommand.Close.instance);
            ImageVector.ImageVectorBuilder.addPath(builder, nodes, fill);
            icon = builder.build();
            NextIconCache.icon = icon;
         }

         Icon.render(
            icon,
            CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_next_month, composer),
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
