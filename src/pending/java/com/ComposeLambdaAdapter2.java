/*
 * Wraps two composable calls as a Function2 of a Composer and an Integer. mode picks the call,
 * target, first and second are its captured arguments, and $$flags holds flags captured at
 * creation. The Integer argument is unboxed and ignored, so a null there throws; the call gets
 * flags derived from $$flags instead.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter2 implements Function2 {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;
    public final int $$flags;

    public ComposeLambdaAdapter2(Object target, Object first, Object second, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 passes the stored flags through updateChangedFlags first and then ORs in
                // 1.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$flags) | 1;
                composableLambda.invoke(this.first, this.second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                TextLinkComposables textLinkComposables = (TextLinkComposables) this.target;
                Object[] inputs = (Object[]) this.first;
                Function1 block = (Function1) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Here 1 is ORed into the stored flags before updateChangedFlags, the reverse of
                // the order used in mode 0.
                textLinkComposables.applyLinkStyles(inputs, block, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
