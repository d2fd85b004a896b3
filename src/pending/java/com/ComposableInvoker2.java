/*
 * Deferred call that re-invokes ActionChips.IconChip with the captured text, style, modifier,
 * enabled flag and default flags, passing its first argument through as the fifth parameter.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final String text;
    public final ChipTextStyle style;
    public final androidx.compose.ui.d modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker2(String str, ChipTextStyle textStyle, androidx.compose.ui.d modifier, boolean z, int i, int i2) {
        text = str;
        style = textStyle;
        this.modifier = modifier;
        enabled = z;
        changedFlags = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is not used; the changed flags come from the stored value with its
        // lowest bit set, so 4 becomes 5, and are passed through ComposeUtils.updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
        ActionChips.IconChip(text, style, modifier, enabled,
                (androidx.compose.runtime.a) obj, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
