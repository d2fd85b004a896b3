/*
 * Two-argument function object that re-invokes one of two composable functions with four captured
 * arguments, chosen by kind. Kind 0 calls DrawingIntroHint; any other value calls
 * TradingHoursSection. The first invoke argument is cast to the Composer, the second is ignored,
 * and Unit is returned.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CapturedLambda implements Function2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int flags;

    public CapturedLambda(Object obj, Object obj2, Object obj3, Object obj4, int flags, int kind) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Sets the lowest changed-flag bit on the captured flags before passing them
                // through updateChangedFlags. For example, flags 6 become 7.
                ChartControlsKt.DrawingIntroHint((TradingViewDrawToolEnum) this.arg0, (androidx.compose.runtime.MutableState) this.arg1, (EventHandler2) this.arg2, (ChartWidgetBridge) this.arg3, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                InstrumentInfoPageKt.TradingHoursSection((String) this.arg0, (String) this.arg1, (FolderMap) this.arg2, (FolderMap) this.arg3, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
