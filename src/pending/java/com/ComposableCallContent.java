/*
 * Holds every argument of one styledContainer call and, when invoked with a Composer and an
 * integer, replays that call against the given Composer. The constructor stores its fourteen
 * parameters in final fields. invoke reads them back in the positional order styledContainer
 * expects, adding only the composer and a recomputed flags value.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captured arguments for re-invoking styledContainer when Compose restarts this group.
 */
public final class ComposableCallContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final long borderColor;
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final VisualTransformationModel colors;
    public final float elevation;
    public final int flags;
    public final Function2<Composer, Integer, Unit> leadingContent;
    public final androidx.compose.runtime.internal.ComposableLambda modifierHost;
    public final Modifier modifier;
    public final Function2<Composer, Integer, Unit> supportingContent;
    public final Function2<Composer, Integer, Unit> trailingContent;
    public final Function0<Unit> onDismiss;
    public final DialogOptions shape;

    /**
     * Parameters map to fields by the assignments below, not by declaration order: j goes to
     * containerColor, j2 to contentColor, j3 to borderColor and j4 to disabledColor.
     */
    public ComposableCallContent(Function0 function0, androidx.compose.runtime.internal.ComposableLambda composableLambda, Modifier modifier, Function2 function2, Function2 function22, Function2 function23, VisualTransformationModel visualTransformationModel, long j, long j2, long j3, long j4, float f, DialogOptions dialogOptions, int i) {
        // Arity 2 matches Function2, which takes the Composer and an integer.
        super(2);
        this.onDismiss = function0;
        this.modifierHost = composableLambda;
        this.modifier = modifier;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.supportingContent = function23;
        this.colors = visualTransformationModel;
        this.containerColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.disabledColor = j4;
        this.elevation = f;
        this.shape = dialogOptions;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced on in the changed flags, then the flags are normalised before the call
        // is repeated.
        int iT = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The four long colours have the same type, so swapping two would still compile but pass
        // each value into a different slot.
        StyledContainer.styledContainer(this.onDismiss, this.modifierHost, this.modifier, this.leadingContent, this.trailingContent, this.supportingContent, this.colors, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.elevation, this.shape, composer, iT);
        // The replayed call yields no value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
