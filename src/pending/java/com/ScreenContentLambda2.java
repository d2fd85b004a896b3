/*
 * Packs two composable callbacks into one Function2 class, where tag picks the body that invoke
 * runs and receiver and argument hold the two captured objects that body casts. Each branch takes
 * the Composer from the first argument, ignores the second and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import com.dorledor.markets.instrument.InstrumentDestination.FunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int tag;
    public final Object receiver;
    public final Object argument;

    public ScreenContentLambda2(int arity, int tag, Object receiver, Object argument) {
        this.tag = tag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.tag) {
            // Tag 0 passes the captured Function0 to the screen's Content; any other tag renders
            // the instrument content from the captured state and adapter.
            case 0: {
                final CallbackScreen screen = (CallbackScreen) this.receiver;
                final Function0 function0 = (Function0) this.argument;
                final Composer composer = (Composer) p0;
                screen.Content(function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                final InstrumentState fieldEditor = (InstrumentState) this.receiver;
                final FunctionAdapter functionAdapter = (FunctionAdapter) this.argument;
                final Composer composer = (Composer) p0;
                InstrumentScreens.InstrumentContent(fieldEditor, functionAdapter, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
