/*
 * Selects one of seven small one-argument transforms by the mode fixed at construction, and casts
 * the argument to the type that mode expects. Modes 0 and 5 only cast the argument and return
 * Unit.
 */
package com;

import androidx.compose.animation.core.AnimationVector2D;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaseDispatchFunction2 implements Function1 {
    public final int mode;

    public CaseDispatchFunction2(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CursorPosition cursorPosition = (CursorPosition) obj;
                return Unit.INSTANCE;
            case 1:
                Pair pair = (Pair) obj;
                // Formats a pair as its first element, the text " = ", then the entry's value;
                // e.g. name with value 5 gives "name = 5".
                return (String) pair.getFirst() + " = " + ((NamedValue.Entry) pair.getSecond()).value;
            case 2:
                // Copies the profile with false and the all-alerts request; 13 is passed unchanged
                // to the copy helper.
                return ProfileData.copy$default((ProfileData) obj, false, AlertsRequest.AllRequest.INSTANCE, null, null, 13);
            case 3:
                return ((IdeaListModel.Filter2) obj).getName();
            case 4:
                WizardStep.WizardStepBuilder wizardStepBuilder = (WizardStep.WizardStepBuilder) obj;
                wizardStepBuilder.setIconContent(com.pellaza.pa.markets.R.string.app_chart_one_tap_trading_info);
                wizardStepBuilder.badgeCount = com.pellaza.pa.markets.R.string.app_general_got_it_button;
                wizardStepBuilder.isEnabled = false;
                wizardStepBuilder.addAction("OneClickTradingBottomBlock", ((WizardStep.Block.Bottom) null).key);
                return Unit.INSTANCE;
            case 5:
                ObservableWebView observableWebView = (ObservableWebView) obj;
                return Unit.INSTANCE;
            default:
                PackedSize packedSize = (PackedSize) obj;
                // Splits the 64-bit value into its high and low 32 bits and reads each as float
                // bits; e.g. 0x3F80000040000000 gives (1.0, 2.0).
                return new AnimationVector2D(Float.intBitsToFloat((int) (packedSize.packedValue >> 32)), Float.intBitsToFloat((int) (packedSize.packedValue & 4294967295L)));
        }
    }
}
