/*
 * Holds the arguments for one DialogHost.render call so that Compose can run it later as a
 * two-argument function given a Composer. The constructor stores every value except flags. invoke
 * then passes the stored values, the composer and a computed change flag to render.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda3 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ArrangementPresets.Spacing eventSource;
    public final ColorBoundsProvider.IntComparator contentDescriptor;
    public final ValueAnimator2 theme;
    public final boolean enabled;
    public final Function1 onResult;
    public final Dimensions scopeHolder;
    public final FundsScreenArgs stateHolder;

    /**
     * flags is not stored and has no effect.
     */
    public ComposableContentLambda3(androidx.compose.ui.Modifier modifier, FundsScreenArgs fundsScreenArgs, Dimensions dimensions, ArrangementPresets.Spacing eventSource, ColorBoundsProvider.IntComparator contentDescriptor, ValueAnimator2 valueAnimator2, boolean enabled, Function1 onResult, int flags) {
        this.modifier = modifier;
        this.stateHolder = fundsScreenArgs;
        this.scopeHolder = dimensions;
        this.eventSource = eventSource;
        this.contentDescriptor = contentDescriptor;
        this.theme = valueAnimator2;
        this.enabled = enabled;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = 1;
        // The change flag always starts at 1 and goes through updateChangedFlags before render
        // receives it.
        changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed);
        // The argument order differs from the constructor's: stateHolder and scopeHolder come
        // before eventSource.
        DialogHost.render(this.modifier, this.stateHolder, this.scopeHolder, this.eventSource, this.contentDescriptor, this.theme, this.enabled, this.onResult, composer, changed);
        // Function2 must return an Object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
