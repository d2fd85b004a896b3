/*
 * Compose content lambda that draws the info icon as a clickable element for one
 * ContentScreen.Entry. When the change flags report nothing changed and the composer is skipping,
 * it skips the whole group; otherwise it draws the icon with a remembered click action tied to the
 * entry.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContentLambda implements Function2 {
    public final ContentScreen.Entry content;

    public ClickableContentLambda(ContentScreen.Entry entry) {
        this.content = entry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low two bits equal to 2 mean the inputs are unchanged, so recomposition may skip this
        // group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FbsIcon icon = MarketIcons.getInfo(Defaults2.INSTANCE);
            composer.startReplaceGroup(5004770);
            ContentScreen.Entry entry = this.content;
            boolean changed = composer.changed(entry);
            Object cached = composer.rememberedValue();
            // The DispatchingAction is rebuilt only when the entry changed or nothing was
            // remembered yet, so recompositions reuse the same onClick instance.
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new DispatchingAction(4, entry);
                composer.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.endReplaceGroup();
            icon.draw(com.ComposeJava.clickable(androidx.compose.ui.Modifier.Companion, true, null, onClick), 0L, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
