/*
 * Composable content for the open-positions tab button. It loads the label, marks the button
 * selected when openState holds OPEN, remembers two callbacks built over openState, and passes all
 * of these to VerificationComponents.showIconButton.
 */
package com;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PositionsTabsContent implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.MutableState<TabBarUiState.PositionFilter> openState;

    public PositionsTabsContent(androidx.compose.runtime.MutableState<TabBarUiState.PositionFilter> mutableStateHolder) {
        this.openState = mutableStateHolder;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Masking with 17 keeps bits 0 and 4; only a result of 16 lets a skipping composer skip,
        // so changed 16 may skip while 17 recomposes.
        int i = changed & 17;
        if (i == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_positions_tabs_open, composer, 0);
            androidx.compose.runtime.MutableState<TabBarUiState.PositionFilter> mutableStateHolder = this.openState;
            boolean z = mutableStateHolder.getValue() == TabBarUiState.PositionFilter.OPEN;
            // Both callbacks are remembered inside one replace group, and their order must stay
            // fixed because remembered slots are read by position.
            composer.startReplaceGroup(5004770);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // An empty slot means nothing is stored yet, so each callback is created once and the
            // same instance is reused on later compositions.
            if (remembered == empty) {
                remembered = new StateUpdateAction(mutableStateHolder, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Object remembered2 = GroupHelpers.rememberedInGroup(5004770, composer);
            if (remembered2 == empty) {
                remembered2 = new StateAction(4, mutableStateHolder);
                composer.updateRememberedValue(remembered2);
            }
            Function0 function1 = (Function0) remembered2;
            composer.endReplaceGroup();
            VerificationComponents.showIconButton(label, z, null, function0, function1, composer, 27648, 4);
        }
        return Unit.INSTANCE;
    }
}
