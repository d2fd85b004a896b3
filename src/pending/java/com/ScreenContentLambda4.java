/*
 * A composable content lambda that receives a ColorScheme and passes it, with a captured
 * CategoryState and EventObserverAdapter, to ResultScreenKt.ResultContent. The call is skipped
 * when Compose reports that nothing changed.
 */
package com;

import com.dorledor.feed.main.destinations.EventObserverAdapter;

import kotlin.Unit;

public final class ScreenContentLambda4 implements ComposableContentFunction {
    public final AppState.CategoryState $categoryState;
    public final EventObserverAdapter $callbacks;

    public ScreenContentLambda4(AppState.CategoryState categoryState, EventObserverAdapter eventObserverAdapter) {
        $categoryState = categoryState;
        $callbacks = eventObserverAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColorScheme colorScheme = (ColorScheme) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller left the ColorScheme bits unset, they are filled in by asking the
        // composer: 4 if it changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(colorScheme) ? 4 : 2;
        }
        // Skips only when the flags masked with 19 equal 18 and the composer is in a skipping
        // pass.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifts the flags three bits so they line up with ColorScheme as ResultContent's
            // second parameter: an incoming 2 becomes 16, 4 becomes 32, and the mask 112 drops
            // every other bit.
            ResultScreenKt.ResultContent(this.$categoryState, colorScheme, this.$callbacks, composer, (intValue << 3) & 112);
        }
        return Unit.INSTANCE;
    }
}
