/*
 * Two-argument Compose callback that renders ScreenContent using title and subtitle resource ids
 * and a content lambda, all fixed at construction.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {

    public final int titleRes;
    public final int subtitleRes;
    public final Function0 content;

    public ScreenContentInvoker(int titleRes, int subtitleRes, Function0 function0, int i) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast to Integer; the flags passed on come from updateChangedFlags(7),
        // whatever value the caller supplied.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ScreenContent.render(titleRes, subtitleRes, i, composer, content);
        return Unit.INSTANCE;
    }
}
