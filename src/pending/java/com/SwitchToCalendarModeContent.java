/*
 * Compose calls this with a Composer and a changed bitmask, and it skips the group when possible
 * or otherwise draws a calendar icon described by a string resource. The first draw that isn't
 * skipped traces one path made of three small squares, the calendar outline and an inner area. It
 * builds a 24 by 24 vector from that path and stores it in EmojiHolder.instance, which later draws
 * read. DatePickerIcons wraps the shared instance as switchToCalendarModeIcon.
 */
package com;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the calendar icon for switching back from text input.
 */
public final class SwitchToCalendarModeContent extends kotlin.jvm.internal.Lambda implements Function2 {
   /**
    * It holds no state, so a single instance of arity 2 is shared by every call.
    */
   public static final SwitchToCalendarModeContent instance = new SwitchToCalendarModeContent(2);

   public SwitchToCalendarModeContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Same skip rule as the other icons: bits 0..1 equal to 2 plus a skipping composer skip the
      // group.
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The built vector is stored in EmojiHolder.instance, so only the first call pays for the
         // path work.
         ImageVector icon = EmojiHolder.instance;
         if (icon == null) {
            // Auto-mirror is false here, unlike the arrow icons, so the calendar is not flipped in
            // right-to-left layouts.
            ImageVector.ImageVectorBuilder builder = new ImageVector.ImageVectorBuilder("Filled.DateRange", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            ThemeValue themeDefault = ThemeDefaults.defaultValue;
            BrushSpec fill = new BrushSpec(ColorUtils.Black);
            PathBuilder path = new PathBuilder();
            // Three 2 by 2 squares at y 11..13 (x 7..9, 11..13 and 15..17) come first. Then come
            // the calendar outline and its inner area, all filled as one path.
            path.moveTo(9.0F, 11.0F);
            path.lineTo(7.0F, 11.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.0F);
            path.close();
            path.moveTo(13.0F, 11.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.0F);
            path.close();
            path.moveTo(17.0F, 11.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.0F);
            path.close();
            // The outline starts at (19,4) and runs left past two tabs that rise to y 2, at x
            // 16..18 and 6..8. It then runs down the left side, along the bottom and up the right
            // side, with rounded corners at (3,6), (5,22), (21,20) and (19,4).
            path.moveTo(19.0F, 4.0F);
            path.horizontalLineToRelative(-1.0F);
            path.lineTo(18.0F, 2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(8.0F, 4.0F);
            path.lineTo(8.0F, 2.0F);
            path.lineTo(6.0F, 2.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(5.0F, 4.0F);
            path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
            path.lineTo(3.0F, 20.0F);
            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(14.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(21.0F, 6.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            // This inner subpath covers x 5..19 and y 9..20 and winds opposite to the outline, so
            // it stays unfilled under either fill rule. The squares inside it wind like the
            // outline, so they stay filled.
            path.moveTo(19.0F, 20.0F);
            path.lineTo(5.0F, 20.0F);
            path.lineTo(5.0F, 9.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(11.0F);
            path.close();
            ImageVector.ImageVectorBuilder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            EmojiHolder.instance = icon;
         }

         Icon.render(
            icon,
            CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_calendar_mode, composer),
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
