/*
 * Function object that replays one of three composable calls with the arguments it captured. Each
 * constructor fixes tag at 0, 1 or 2 and stores its arguments in arg0, arg1, arg2 and flags.
 * invoke receives a composer and a changed value and switches on tag to pick the composable. It
 * passes the stored arguments, the composer and the stored flags with the lowest bit ORed in
 * through updateChangedFlags, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda8 implements Function2 {

    public final int tag;

    public final Object arg0;

    public final Object arg1;

    public final BaseFunction arg2;

    public final int flags;

    public ContentLambda8(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.e compositionValue, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.tag = 0;
        androidx.compose.runtime.internal.ComposableLambda sharedContent = SharedContents.defaultContent;
        this.arg0 = modifier;
        this.arg1 = compositionValue;
        this.arg2 = composableLambda;
        this.flags = i;
    }

    public ContentLambda8(ActionModel actionModel, androidx.compose.ui.Modifier modifier, Function0 function0, int i) {
        this.tag = 1;
        // The stored order is swapped relative to the parameters, with arg1 holding the model and
        // arg0 the modifier. Case 1 in invoke reads them back in that same order, so both places
        // must change together.
        this.arg1 = actionModel;
        this.arg0 = modifier;
        this.arg2 = function0;
        this.flags = i;
    }

    public ContentLambda8(LayoutScope layoutScope, PriceAlert priceAlert, Function0 function0, int i) {
        this.tag = 2;
        this.arg0 = layoutScope;
        this.arg1 = priceAlert;
        this.arg2 = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.tag;
        int changedFlags = this.flags;
        BaseFunction function = this.arg2;
        Object second = this.arg1;
        Object first = this.arg0;
        switch (i) {
            case 0:
                androidx.compose.runtime.internal.ComposableLambda sharedContent = SharedContents.defaultContent;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContentFrame.Frame((androidx.compose.ui.Modifier) first, (androidx.compose.runtime.e) second, (androidx.compose.runtime.internal.ComposableLambda) function, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                ActionComposables.ActionContent((ActionModel) second, (androidx.compose.ui.Modifier) first, (Function0) function, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Handles tag 2. Because tag is final and set to only 0, 1 or 2 by the three
            // constructors, no other tag reaches this branch.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ListItemComposables.WeightedClickableRow((LayoutScope) first, (PriceAlert) second, (Function0<Unit>) function, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
