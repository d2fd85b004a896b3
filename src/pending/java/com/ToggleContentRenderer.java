/*
 * Renders toggle content in a content colour chosen by the selected flag, as a two-argument
 * composable lambda taking the composer and a change bitmask. When it does not skip, it opens and
 * closes an empty replace group, provides the colour through the contentColor local, and renders a
 * remembered ToggleContent that wraps the content block.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentRenderer extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ToggleColors colors;
    public final boolean selected;
    public final ComposableBlock content;

    public ToggleContentRenderer(ToggleColors toggleColors, boolean z, ComposableBlock composableBlock) {
        // Arity 2 matches the composer and bitmask that invoke receives.
        super(2);
        this.colors = toggleColors;
        this.selected = z;
        this.content = composableBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips when no parameter changed and the composer can skip, otherwise recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1264683960);
            composer.endReplaceGroup();
            ProvidedLocal contentColorLocal = LocalColors.contentColor;
            ToggleColors toggleColors = this.colors;
            // Content colour follows selected: selectedColor when true, unselectedColor otherwise.
            // Content sees it through the provided local.
            LocalValuesProvider.provide(contentColorLocal.provides(new ColorUtils(this.selected ? toggleColors.selectedColor : toggleColors.unselectedColor)),
                    ComposeUtils2.rememberHandlerWithKey(-1728894036, true, new ToggleContent(this.content), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
