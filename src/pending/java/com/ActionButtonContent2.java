/*
 * Compose lambda body that draws a verification banner from the captured title, text and type. Its
 * click action is a remembered ClickAction built from the consumer, and its bottom-sheet flag is
 * read from the optional edit state.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent2 implements Function2 {
    public final String title;
    public final String text;
    public final BannerType type;
    public final Function1Consumer consumer;
    public final TradingOrderEditState.Data state;

    public ActionButtonContent2(String title, String text, BannerType bannerType, Function1Consumer function1Consumer, TradingOrderEditState.Data data) {
        this.title = title;
        this.text = text;
        this.type = bannerType;
        this.consumer = function1Consumer;
        this.state = data;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TradingOrderEditState.Data data;
        Composer composer = (Composer) obj;
        // In Compose's changed-flags convention the low two bits equal 2 when nothing changed; if
        // the composer is also skipping, the group is reused as is.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(5004770);
            Function1Consumer function1Consumer = this.consumer;
            boolean changed = composer.changed(function1Consumer);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only when the consumer instance changed or nothing was
            // remembered yet, so recompositions keep handing the banner the same Function0.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickAction(3, function1Consumer);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceGroup();
            data = this.state;
            // A null edit state falls back to false for the bottom-sheet flag.
            VerificationBannerKt.VerificationBanner(this.title, this.text, this.type, 0.0F, function0, data != null ? data.isBottomSheetDestination : false, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
