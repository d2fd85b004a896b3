/*
 * Keeps fifteen constructor values and, when invoked with a composer and a flag word, hands
 * thirteen of them to SlotLayout in the same order the constructor received them. It then adds the
 * composer and two flag words built from the two stored ints. The incoming flag word is read but
 * not used, and because every field is final, each replay sees identical inputs.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every SlotLayout argument so the layout can be replayed on recomposition.
 */
public final class ComposableLayoutContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final kotlin.jvm.functions.Function3 $activeAlertsListView;
    /**
     * This float is passed as SlotLayout's ninth argument, right after the boolean
     * $willSaveChanges.
     */
    public final float $contentDescription;
    public final androidx.compose.runtime.internal.ComposableLambda $feature$delegate;
    public final Function2 $footer;
    public final Function2 $instrument$delegate;
    public final Function1 $isInputTypePassword;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $label;
    public final Function2 $onSaveClicked;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $startIcon$delegate;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $title;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $viewModel$delegate;
    public final Dimensions $width$delegate;
    /**
     * $legacyValue and $widthState are the only fields not handed over as they are; each first
     * goes through updateChangedFlags.
     */
    public final int $legacyValue;
    public final int $widthState;
    public final boolean $willSaveChanges;

    /**
     * Each parameter is stored one-to-one in a field; i becomes the first flag word, so i = 6 is
     * replayed as updateChangedFlags(6 | 1), that is updateChangedFlags(7).
     */
    public ComposableLayoutContent(Function2 function2, kotlin.jvm.functions.Function3 composableContent2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z, float f, Function1 function1, androidx.compose.runtime.internal.ComposableLambda composableLambda, Function2 function27, Dimensions dimensions, int i, int i2) {
        // super(2) records the lambda's arity as two, matching the composer and flag arguments
        // that invoke takes.
        super(2);
        this.$title = function2;
        this.$activeAlertsListView = composableContent2;
        this.$onSaveClicked = function22;
        this.$footer = function23;
        this.$startIcon$delegate = function24;
        this.$viewModel$delegate = function25;
        this.$instrument$delegate = function26;
        this.$willSaveChanges = z;
        this.$contentDescription = f;
        this.$isInputTypePassword = function1;
        this.$feature$delegate = composableLambda;
        this.$label = function27;
        this.$width$delegate = dimensions;
        this.$legacyValue = i;
        this.$widthState = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The first flag word has its force bit set; the second is passed through unchanged.
        SlotLayoutKt.SlotLayout(this.$title, this.$activeAlertsListView, this.$onSaveClicked, this.$footer, this.$startIcon$delegate, this.$viewModel$delegate, this.$instrument$delegate, this.$willSaveChanges, this.$contentDescription, this.$isInputTypePassword, this.$feature$delegate, this.$label, this.$width$delegate, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$legacyValue | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$widthState));
        // Unit is returned because Function2 must yield an Object.
        return Unit.INSTANCE;
    }
}
