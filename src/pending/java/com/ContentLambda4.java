/*
 * Captures every argument of one ListContent call in final fields, then replays that call when
 * invoke is given a composer. The constructor only stores values, so each recomposition reuses
 * exactly the values captured at construction. Before the call, invoke recomputes the two change
 * masks and passes the third mask on untouched.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ListContent again with the captured arguments.
 */
public final class ContentLambda4 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FundsScreenArgs state;
    public final ContentPadding style;
    public final boolean enabled;
    public final ScrollBehavior interactionSource;
    public final boolean checked;
    public final OverscrollHandler shape;
    public final ColorBoundsProvider.IntCombiner colors;
    public final ArrangementPresets.Horizontal onStart;
    public final ColorBoundsProvider.IntComparator thumbStyle;
    public final ArrangementPresets.Vertical onEnd;
    public final Function1 onValueChanged;
    /**
     * flags and flags1 are the caller's change bitmasks, split across two ints, and both are
     * re-derived on each replay; flags2 is handed to ListContent as-is.
     */
    public final int flags;
    public final int flags1;
    public final int flags2;

    public ContentLambda4(androidx.compose.ui.Modifier modifier, FundsScreenArgs state, ContentPadding style, boolean enabled, ScrollBehavior interactionSource, boolean checked, OverscrollHandler shape, ColorBoundsProvider.IntCombiner colors, ArrangementPresets.Horizontal onStart, ColorBoundsProvider.IntComparator thumbStyle, ArrangementPresets.Vertical onEnd, Function1 onValueChanged, int flags, int flags1, int flags2) {
        this.modifier = modifier;
        this.state = state;
        this.style = style;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.shape = shape;
        this.colors = colors;
        this.onStart = onStart;
        this.thumbStyle = thumbStyle;
        this.onEnd = onEnd;
        this.onValueChanged = onValueChanged;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // OR-ing this bit into flags, for example 6 | 1 = 7, marks the replay as forced before
        // updateChangedFlags adjusts the mask.
        final int mask1 = 1;
        // Forces the lowest bit so the call is treated as a forced recomposition, while the other
        // flags are adjusted for reuse.
        final int _changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | mask1);
        // Only the first mask carries the forced bit, so flags1 is adjusted without it.
        final int _changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags1);
        // Arguments are passed in the same order as the constructor stores them, so that order
        // must match ListContent's parameter list.
        ListLayouts.ListContent(modifier, state, style, enabled, interactionSource, checked, shape, colors, onStart, thumbStyle, onEnd, onValueChanged, (androidx.compose.runtime.Composer) p1, _changed, _changed1, flags2);
        // p1 is the composer; the second argument is ignored.
        return Unit.INSTANCE;
    }
}
