/*
 * Captures every argument of one GridRenderer.render call so that the call can be replayed later
 * as a Function2 of a Composer and an Integer. Construction only stores the twelve values. Each
 * invoke casts its first argument to Composer, forwards all the stored values together with it and
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer2 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final LazyGridState gridState;
    public final GridLayoutSpec layoutSpec;
    public final ColorScheme colorScheme;
    public final ValueAnimator2 animator;
    public final boolean enabled;
    public final ScrollBehavior scrollBehavior;
    public final ArrangementPresets.Vertical verticalArrangement;
    public final ArrangementPresets.Horizontal horizontalArrangement;
    public final Function1 content;
    /**
     * Two words of bit flags handed back to GridRenderer.render through updateChangedFlags on each
     * invoke.
     */
    public final int changed;
    public final int changed1;

    public ContentRenderer2(androidx.compose.ui.Modifier modifier, LazyGridState lazyGridState, GridLayoutSpec layoutSpec, ColorScheme colorScheme, ValueAnimator2 valueAnimator2, boolean z, ScrollBehavior scrollBehavior, ArrangementPresets.Vertical verticalArrangement, ArrangementPresets.Horizontal horizontalArrangement, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.gridState = lazyGridState;
        this.layoutSpec = layoutSpec;
        this.colorScheme = colorScheme;
        this.animator = valueAnimator2;
        this.enabled = z;
        this.scrollBehavior = scrollBehavior;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before rendering; the Integer is only checked and otherwise
        // ignored, so an argument of the wrong type fails here with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest bit of the first flags word before updateChangedFlags, while
        // changed1 goes through updateChangedFlags as stored; e.g. a stored changed of 6 is passed
        // on as 7.
        GridRenderer.render(this.modifier, this.gridState, this.layoutSpec, this.colorScheme, this.animator, this.enabled, this.scrollBehavior, this.verticalArrangement, this.horizontalArrangement, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
