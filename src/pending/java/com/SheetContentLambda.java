/*
 * Composable content for one chart tab. It reads the tab's title and icon resources and marks the
 * tab selected when it equals the state holder's selectedTab. It then passes these, with a
 * remembered click handler, to IconLabelButton.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetContentLambda implements TriFunction {
    public final ChartStyle tab;
    public final PriceAlertsScreen.PriceAlertsEvents stateHolder;
    public final EventHandler2<ScreenEvent2> continuation;
    public final Function0<Unit> onDismiss;

    @SuppressWarnings("unchecked")
    public SheetContentLambda(ChartStyle tab, PriceAlertsScreen.PriceAlertsEvents stateHolder, EventHandler2<? super ScreenEvent2> continuation, Function0<Unit> onDismiss) {
        this.tab = tab;
        this.stateHolder = stateHolder;
        this.continuation = (EventHandler2<ScreenEvent2>) continuation;
        this.onDismiss = onDismiss;
    }

    // Draws the button of one chart tab, remembering its click handler
    @Override
    public final Object invoke(Object scope, Object composer, Object $dirty) {
        androidx.compose.runtime.Composer composer$iv = (androidx.compose.runtime.Composer) composer;
        // When the changed flags have bit 0x10 set and bit 0x01 clear, and the composer allows
        // skipping, the whole body is skipped.
        if ((((Number) $dirty).intValue() & 0x11) == 0x10 && composer$iv.getSkipping()) {
            composer$iv.skipToGroupEnd();
        } else {
            ChartStyle tab = this.tab;
            int tabTitleResId = tab.titleRes;
            int tabIconResId = tab.iconRes;
            boolean tabSelected = stateHolder.selectedTab == tab;
            // The replace group started here must be closed by endReplaceGroup before
            // IconLabelButton is called, which keeps the remembered value in its own group.
            composer$iv.startReplaceGroup(-1746271574);
            EventHandler2<ScreenEvent2> event = continuation;
            boolean changed = composer$iv.changed(event) | composer$iv.changed(tab.ordinal());
            Function0<Unit> onDismiss1 = onDismiss;
            changed = changed | composer$iv.changed(onDismiss1);
            Object onClick = composer$iv.rememberedValue();
            // A new TabClickLambda is built and remembered when the event handler, the tab's
            // ordinal or onDismiss changed, or when nothing has been remembered yet; otherwise the
            // earlier one is reused.
            if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new TabClickLambda(event, tab, onDismiss1, 1);
                composer$iv.updateRememberedValue(onClick);
            }
            Function0 function0 = (Function0) onClick;
            composer$iv.endReplaceGroup();
            InstrumentFullscreenChartKt.IconLabelButton(tabTitleResId, tabIconResId, tabSelected, function0, null, composer$iv, 0);
        }
        return Unit.INSTANCE;
    }
}
