package com;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Trailing content of the date picker mode switch: label, spacer, then a drop-down arrow that
 * flips for year selection.
 */
public final class DatePickerSwitchIcon extends LambdaBase implements ComposableContent2 {
    public final ComposableLambda content;
    public final boolean yearSelection;

    public DatePickerSwitchIcon(ComposableLambda content, boolean yearSelection) {
        super(3);
        this.content = content;
        this.yearSelection = yearSelection;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) object2;
        // Bits 0x11 equal to 16 mean nothing changed; the body is skipped only when the composer
        // allows skipping.
        if ((((Number) object3).intValue() & 0x11) == 16 && composer.j()) {
            composer.E();
        } else {
            this.content.invoke(composer, Integer.valueOf(0));
            float spacing = DatePickerTokens.switchIconSpacing;
            androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a.a;
            SpacerLayout.spacer(composer, androidx.compose.foundation.layout.h.k(modifier, spacing));
            // The arrow vector is built once and cached globally; later calls reuse it.
            ImageVector icon = ArrowDropDownIconCache.icon;
            if (icon == null) {
                // Viewport and size are 24 by 24; the path is a downward triangle from (7,10) to
                // (12,15) to (17,10).
                ImageVector.Builder builder = new ImageVector.Builder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                PathFillRule fillRule = VectorDefaults.fillRule;
                SolidBrush fill = new SolidBrush(ColorPalette.defaultColor);
                ArrayList list = new ArrayList<>(32);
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
            if (showingYear) {
                // Each branch sits in its own replace group with a distinct key, so switching mode
                // swaps composition groups cleanly.
                composer.M(-1360040181);
                stringResource = CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_day_selection, composer);
                composer.G();
            } else {
                composer.M(-1359945910);
                stringResource = CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_switch_to_year_selection, composer);
                composer.G();
            }
            // The same icon is rotated 180 degrees while years are shown, pointing up.
            IconComposable.icon(icon, stringResource, ModifierRotation.rotate(modifier, showingYear ? 180.0F : 0.0F), 0L, composer, 0, 8);
        }
        return Unit.a;
    }
}
