/*
 * Captures every argument of one ContentFunctions.Content call so the composer can run that call
 * again later. The composer invokes it with a Composer and an int, and invoke replays the stored
 * values in the order Content takes them, so the fields and the call must stay aligned.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls Content again with the captured arguments when this scope recomposes.
 */
public final class ContentFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ViewModelState2 state;
    public final Modifier modifier;
    public final ListSource<Object> source;
    public final ListConfig config;
    public final ColorBoundsProvider colorBounds;
    public final ComposableContentFunction<Marker6, Composer, Integer, Unit> slot;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * Change bitmask from the original call, kept as captured so each replay starts from the same
     * value.
     */
    public final int changed;
    public final int defaults;

    public ContentFunction(ViewModelState2 viewModelState2, Modifier modifier, ListSource source, ListConfig config, ColorBoundsProvider colorBoundsProvider, ComposableContentFunction composableContentFunction, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        // Arity 2 matches invoke's two parameters, the Composer and the int.
        super(2);
        this.state = viewModelState2;
        this.modifier = modifier;
        this.source = source;
        this.config = config;
        this.colorBounds = colorBoundsProvider;
        this.slot = composableContentFunction;
        this.content = composableLambda;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The saved changed flags get their low bit set before being
        // adjusted, and defaults pass through unchanged.
        ContentFunctions.Content(this.state, this.modifier, this.source, this.config, this.colorBounds, this.slot, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Unit is returned because the call is made only for its effect on composition.
        return Unit.INSTANCE;
    }
}
