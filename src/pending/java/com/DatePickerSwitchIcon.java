/*
 * A composable body for the date picker's mode switch. It emits the caller's content, a fixed-size
 * spacer, and a drop-down arrow icon. The arrow's label names the mode a tap would switch to, and
 * the arrow is rotated while year selection is shown. The arrow vector is built on first use and
 * kept in ArrowDropDownIconCache, so later compositions reuse it.
 */
package com;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.ArrayList;

import kotlin.Unit;

public final class DatePickerSwitchIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final boolean yearSelection;

    public DatePickerSwitchIcon(androidx.compose.runtime.internal.ComposableLambda content, boolean yearSelection) {
        super(3);
        this.content = content;
        this.yearSelection = yearSelection;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
        // Masking with 0x11 and getting exactly 16 means bit 4 is set and bit 0 is clear. Only
        // then, and only if the composer allows skipping, is the whole body skipped.
        if ((((Number) object3).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.invoke(composer, Integer.valueOf(0));
            float spacing = DatePickerTokens.switchIconSpacing;
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            SpacerLayout.spacer(composer, com.ComposeJava.size(modifier, spacing));
            // When the cache is null, the vector is built here and stored back into it before use.
            ImageVector icon = ArrowDropDownIconCache.icon;
            if (icon == null) {
                ImageVector.Builder builder = new ImageVector.Builder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                PathFillRule fillRule = VectorDefaults.fillRule;
                SolidBrush fill = new SolidBrush(ColorPalette.defaultColor);
                ArrayList list = new ArrayList<>(32);
                // Traces a downward triangle in the 24-unit viewport. It starts at (7,10), moves
                // by (5,5) to (12,15), then by (5,-5) to (17,10), and closes back to the start.
                list.add(new PathNode.MoveTo(7.0F, 10.0F));
                list.add(new PathNode.RelativeLineTo(5.0F, 5.0F));
                list.add(new PathNode.RelativeLineTo(5.0F, -5.0F));
                list.add(PathNode.Close.instance);
                ImageVector.Builder.addPath(builder, list, fill);
                icon = builder.build();
                ArrowDropDownIconCache.icon = icon;
            }
            boolean showingYear = this.yearSelection;
            String stringResource;
            // Each branch opens its own replace group with a distinct key, so the composer keeps
            // the two string lookups apart. While years are shown, the label offers day selection,
            // and the reverse.
            if (showingYear) {
                composer.startReplaceGroup(-1360040181);
                stringResource = CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_day_selection, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1359945910);
                stringResource = CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_year_selection, composer);
                composer.endReplaceGroup();
            }
            // The arrow is at 0 degrees for day selection and turned 180 degrees while years are
            // shown.
            IconComposable.icon(icon, stringResource, ModifierRotation.rotate(modifier, showingYear ? 180.0F : 0.0F), 0L, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
