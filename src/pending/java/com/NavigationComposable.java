/*
 * Renders a back-style action button for a feed route. It resolves the route's title and a
 * left-chevron icon, and it keeps a click callback bound to the observer across recompositions.
 */
package com;

import com.dorledor.feed.main.destinations.FeedDestinations.EventObserverAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationComposable implements Function2 {
    public final FeedRoutes.Route content;
    public final EventObserverAdapter observer;

    public NavigationComposable(FeedRoutes.Route content, EventObserverAdapter observer) {
        this.content = content;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a1;
        int v2 = ((Number) a2).intValue();
        // When the flags report no change and the composer can skip, the whole body is skipped.
        if ((v2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        String title = ComposeStrings.resolveString(content.spec.titleRes, composer);
        IconSpec icon = MarketIcons.getChevronLeft24(IconSet.INSTANCE).resolve(composer);
        composer.startReplaceGroup(5004770);
        boolean changed = composer.changed(this.observer);
        Object value = composer.rememberedValue();
        // The callback is rebuilt only when the observer changed or nothing has been remembered
        // yet. Otherwise ActionButton gets the same instance each time, which lets it skip as
        // well.
        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            EventObserverAdapter obs = this.observer;
            value = new CallbackLambda(2, obs);
            composer.updateRememberedValue(value);
        }
        Function0 callback = (Function0) value;
        composer.endReplaceGroup();
        // The two trailing integers are passed through exactly as written.
        ActionChips.ActionButton(title, null, icon, callback, null, null, false, composer, 0, 114);

        return Unit.INSTANCE;
    }
}
