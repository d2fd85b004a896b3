/*
 * Holds three screen arguments and, when invoked with a Composer as its first argument, passes
 * them straight to PositionSettingsScreen.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the position settings screen with fixed changed flags of 385.
 */
public final class TextFieldLabelRenderer implements Function2 {
    /**
     * Passed as the screen's first argument, followed by text and enabled in this order.
     */
    public final long value;
    public final String text;
    public final boolean enabled;

    public TextFieldLabelRenderer(long j, String str, boolean z, int i) {
        this.value = j;
        this.text = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags are the same constant on every call, so they never depend on which stored
        // value changed.
        PositionSettingsKt.PositionSettingsScreen(this.value, this.text, this.enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
