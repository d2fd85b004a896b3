/*
 * Holds the arguments of one ClipContent.render call so the same composable can be run again with
 * a new Composer; each invoke passes the captured state, value provider, modifier, config and both
 * flag words straight to render and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper6 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ClipSpec state;
    public final Function0<Float> valueProvider;
    public final androidx.compose.ui.Modifier modifier;
    public final ClipConfig config;
    /**
     * Change bits from the original call, reused on every invoke rather than taken from the
     * caller.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentWrapper6(ClipSpec clipSpec0, Function0 function00, androidx.compose.ui.Modifier d0, ClipConfig clipConfig0, int v, int v1) {
        super(2);
        this.state = clipSpec0;
        this.valueProvider = function00;
        this.modifier = d0;
        this.config = clipConfig0;
        this.changedFlags = v;
        this.defaultFlags = v1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object0, Object object1) {
        // The Int argument is unboxed and dropped; the flags passed on come only from the captured
        // fields.
        Composer composer = (Composer)object0;
        ((Number)object1).intValue();
        // Bit 0 of changedFlags is forced on before updateChangedFlags, while defaultFlags pass
        // through unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaultFlags = this.defaultFlags;
        ClipContent.render(this.state, this.valueProvider, this.modifier, this.config, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
