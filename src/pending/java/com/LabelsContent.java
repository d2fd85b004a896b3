/*
 * Composable lambda body that draws one chip per label, taking text and background colours from
 * the app theme for dark or light styling.
 */
package com;

import java.util.List;

import kotlin.Unit;

public final class LabelsContent implements kotlin.jvm.functions.Function3 {
    public final boolean $isDark;
    public final List<String> $labels;

    public LabelsContent(List<String> list, boolean z) {
        this.$labels = list;
        this.$isDark = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj4) {
        LayoutScope scope = (LayoutScope) obj;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj4).intValue();
        // When the changed flags masked with 17 equal 16 and the composer allows skipping, the
        // earlier output is kept and the body is skipped.
        if ((intValue & 17) == 16 && aVar.getSkipping()) {
            aVar.skipToGroupEnd();
        } else {
            // Chips appear in list order; an empty list draws nothing.
            for (String str : this.$labels) {
                LongPair longPair;
                if (this.$isDark) {
                    // Each branch wraps its colour lookup in its own replace groups with distinct
                    // keys, so switching between dark and light is recorded as a change of group
                    // instead of reusing the other branch's slots.
                    aVar.startReplaceGroup(-1286282291);
                    aVar.startReplaceGroup(-2060381014);
                    longPair = new LongPair(AppTheme.colors(aVar).labelDarkText, AppTheme.colors(aVar).labelDarkBackground);
                    aVar.endReplaceGroup();
                    aVar.endReplaceGroup();
                } else {
                    aVar.startReplaceGroup(-1286192081);
                    aVar.startReplaceGroup(1802968010);
                    longPair = new LongPair(AppTheme.colors(aVar).labelLightText, AppTheme.colors(aVar).labelLightBackground);
                    aVar.endReplaceGroup();
                    aVar.endReplaceGroup();
                }
                LabelledChip.drawLabelledChip(str, null, longPair, null, null, null, aVar, 0, 1018);
            }
        }
        return Unit.INSTANCE;
    }
}
