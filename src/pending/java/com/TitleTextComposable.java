/*
 * Renders a title string, formatted from the stored id plus one, as a text element with a fixed
 * layout modifier and alignment, unless the composer may skip this group.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows a formatted title in a fixed layout.
 */
public final class TitleTextComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int titleResId;

    public TitleTextComposable(int resId) {
        // Arity 2 matches the two arguments invoke takes: the composer and the flags.
        super(2);
        this.titleResId = resId;
    }

    public Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
        // The group is skipped only when the low two flag bits equal 2 and the composer is
        // skipping; for example, flags 6 gives 6 & 3 = 2.
        if ((((Number) flags).intValue() & 3) == 2 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            // The resource id is offset by one before formatting.
            String text = TextFormatter.format(titleResId + 1, 7);
            TextComponents.text(text,
                    ModifierHelpers.apply(androidx.compose.ui.Modifier.Companion, LayoutDefaults.TITLE),
                    0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                    null,
                    null,
                    comp, 0, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
