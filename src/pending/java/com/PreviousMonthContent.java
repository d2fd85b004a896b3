/*
 * Compose calls this with a Composer and a changed bitmask, and it skips the group when allowed or
 * otherwise draws the left-pointing arrow with a description from a string resource. The first
 * draw that isn't skipped builds a 24 by 24 auto-mirrored vector from a fixed node list and saves
 * it in PreviousIconCache.icon. Each later draw reuses that vector. DatePickerIcons wraps the
 * shared instance as previousMonthIcon.
 */
package com;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the previous-month arrow and caches the built vector in PreviousIconCache.icon.
 */
public final class PreviousMonthContent extends kotlin.jvm.internal.Lambda implements Function2 {
   public static final PreviousMonthContent instance = new PreviousMonthContent(2);

   public PreviousMonthContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // The group is skipped only when inputs are unchanged (bits 0..1 equal to 2) and the
      // composer is skipping, and any other value draws the icon.
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ImageVector icon = PreviousIconCache.icon;
         if (icon == null) {
            // Passing true as the auto-mirror flag flips the arrow in right-to-left layouts.
            ImageVector.ImageVectorBuilder builder = new ImageVector.ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            ThemeValue themeDefault = ThemeDefaults.defaultValue;
            BrushSpec fill = new BrushSpec(ColorUtils.Black);
            // Nodes are added directly rather than through a PathBuilder. Their order defines the
            // outline, which ends with Close.
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new PathCommand.MoveTo(15.41F, 16.59F));
            nodes.add(new PathCommand.LineTo(10.83F, 12.0F));
            // From the tip at (10.83,12), this relative step reaches (15.41,7.41). After (14,6),
            // the next steps reach (8,12), then (14,18), and the step of (1.41,-1.41) returns to
            // the start point.
            nodes.add(new PathCommand.RelativeLineTo(4.58F, -4.59F));
            nodes.add(new PathCommand.LineTo(14.0F, 6.0F));
            nodes.add(new PathCommand.RelativeLineTo(-6.0F, 6.0F));
            nodes.add(new PathCommand.RelativeLineTo(6.0F, 6.0F));
            nodes.add(new PathCommand.RelativeLineTo(1.41F, -1.41F));
            nodes.add(PathCommand.Close.instance);
            ImageVector.ImageVectorBuilder.addPath(builder, nodes, fill);
            icon = builder.build();
            PreviousIconCache.icon = icon;
         }

         Icon.render(
            icon,
            CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_previous_month, composer),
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
