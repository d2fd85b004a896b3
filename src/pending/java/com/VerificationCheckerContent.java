/*
 * Function2 that calls the verification status screen again with the icon, three strings, handler,
 * button status, content lambda and two ints it captured. It uses the composer it receives as the
 * first argument, so the same screen can be redrawn on each invocation.
 */
package com;

import com.dorledor.verification.full.checker.VerificationScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationCheckerContent implements Function2 {
    public final kotlin.jvm.functions.Function3 $body;
    public final int $legacyValue;
    public final String $secondaryLabel;
    public final ButtonStatus $status;
    public final FbsIcon $style;
    public final String $subtitle;
    public final EventHandler2 $title;
    public final int $type;
    public final String $value;

    public VerificationCheckerContent(FbsIcon fbsIcon, String str, String str2, String str3, EventHandler2 eventHandler2, ButtonStatus buttonStatus, kotlin.jvm.functions.Function3 composableContent2, int i, int i2) {
        this.$style = fbsIcon;
        this.$value = str;
        this.$secondaryLabel = str2;
        this.$subtitle = str3;
        this.$title = eventHandler2;
        this.$status = buttonStatus;
        this.$body = composableContent2;
        this.$legacyValue = i;
        this.$type = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed value is ORed with 1 and passed through updateChangedFlags before the
        // call; $type is passed unchanged as the last argument.
        VerificationScreens.showStatusScreen(this.$style, this.$value, this.$secondaryLabel, this.$subtitle, this.$title, this.$status, this.$body, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$legacyValue | 1), this.$type);
        return Unit.INSTANCE;
    }
}
