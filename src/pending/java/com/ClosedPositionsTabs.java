/*
 * Composable lambda that draws the closed-positions tab button and marks it selected when the
 * shared filter state equals CLOSED. Its select and action callbacks are remembered in the
 * composition, so recomposition reuses the same instances instead of allocating new ones. All
 * reads and writes of the filter go through the MutableState passed to the constructor.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosedPositionsTabs implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.MutableState<TabBarUiState.PositionFilter> status;

    public ClosedPositionsTabs(androidx.compose.runtime.MutableState<TabBarUiState.PositionFilter> mutableStateHolder) {
        this.status = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Skips the whole body when the change flags and the composer allow skipping; the first
        // argument is never read.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_positions_tabs_closed, composer, 0);
            androidx.compose.runtime.MutableState<TabBarUiState.PositionFilter> status = this.status;
            // Selection is read from state on each composition, so changing the filter elsewhere
            // recomposes this tab with the new highlight.
            boolean selected = status.getValue() == TabBarUiState.PositionFilter.CLOSED;
            IconSpec icon = MarketStatusInfo.getMarketsTradingDisabled2(Defaults2.INSTANCE).resolve(composer);
            composer.startReplaceGroup(5004770);
            Object rememberedSelect = composer.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A remembered value equal to the composer's empty sentinel means nothing is stored
            // yet, so the callback is built once and saved.
            if (rememberedSelect == empty) {
                rememberedSelect = new StateSetter(status, 3);
                composer.updateRememberedValue(rememberedSelect);
            }
            Function0 onSelect = (Function0) rememberedSelect;
            // The action callback follows the same remember-or-create rule as the select callback
            // and wraps the same status state.
            Object rememberedAction = ComposerGroups.startAndGetRemembered(5004770, composer);
            if (rememberedAction == empty) {
                rememberedAction = new StateAction(status, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 onAction = (Function0) rememberedAction;
            composer.endReplaceGroup();
            VerificationComponents.showIconButton(title, selected, icon, onSelect, onAction, composer, 27648, 0);
        }
        return Unit.INSTANCE;
    }
}
