/*
 * Holds every argument of one BloomreachInAppContentBlock call so that the same call can be
 * replayed later through the Function2 interface with a new Composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper2 implements Function2 {
    public final String label;
    public final Dimensions selection;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final FundsController modifier;
    public final boolean enabled;
    public final Function0 onFocus;
    public final int flags;
    public final int version;

    public ComposableCallWrapper2(String label, Dimensions selection, Function0 onClick, Function0 onLongClick, Function1 onValueChange, FundsController modifier, boolean enabled, Function0 onFocus, int flags, int version) {
        this.label = label;
        this.selection = selection;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onFocus = onFocus;
        this.flags = flags;
        this.version = version;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are passed on with their lowest bit set through updateChangedFlags,
        // while version goes through unchanged as the last argument; each call returns Unit.
        BloomreachInAppContentBlockKt.BloomreachInAppContentBlock(this.label, this.selection, this.onClick, this.onLongClick, this.onValueChange, this.modifier, this.enabled, this.onFocus, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.version);
        return Unit.INSTANCE;
    }
}
