/*
 * Composable lambda holding three captured objects; by variant it calls either pinButton or
 * MoreScreen.Scaffold, casting the captures to that branch's types.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda2 implements Function2 {
    /**
     * 0 selects the pinButton call; every other value selects the Scaffold call.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Callers must pass captures matching the chosen variant, since invoke casts them without
     * checks.
     */
    public ComposeSwitchLambda2(Object first, Object second, Object third, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Function1 onClick = (Function1) this.third;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags value 7 is fixed and does not depend on changedArg.
                PinDotsKt.pinButton(text, modifier, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                AlertsRequest.Content content = (AlertsRequest.Content) this.first;
                ExpandablePanel expandablePanel = (ExpandablePanel) this.second;
                MoreScreen.FunctionAdapter functionAdapter = (MoreScreen.FunctionAdapter) this.third;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Passes a fixed flags value of 1, again independent of changedArg.
                MoreScreen.Scaffold(content, expandablePanel, functionAdapter, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
