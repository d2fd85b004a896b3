/*
 * Composable content that emits only a spacer with a height of 96 and never reads the layout scope
 * it receives.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SpacerContent implements kotlin.jvm.functions.Function3<LayoutScope, Composer, Integer, Unit> {
    public static final SpacerContent INSTANCE = new SpacerContent();

    @Override // com.ComposableContent2
    public final Unit invoke(LayoutScope layoutScope, Composer composer, Integer changed) {
        // Mask 17 covers bits 0 and 4. Skipping needs the value 16 in those bits and a composer
        // that reports skipping.
        if ((changed.intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float spacing = 96;
            SpacerComposable.composeLayoutNode(composer, com.ComposeJava.height(Modifier.Companion, spacing));
        }
        return Unit.INSTANCE;
    }
}
