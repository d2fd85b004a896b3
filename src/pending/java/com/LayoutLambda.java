/*
 * Two-argument function that holds every argument of a call to ny1.a so that the call can be
 * replayed with a Composer. It captures modifier, state, policy, theme, spacing, item provider and
 * content values, plus two int flag words. On invoke it passes them back with the given composer
 * and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {

    public final androidx.compose.ui.Modifier $modifier;
    public final s52 $layoutState;
    public final A42 $measurePolicy;
    public final rW2 $theme;
    public final boolean $enabled;
    public final c42 $contentPadding;
    public final float $horizontalSpacing;
    public final K42 $horizontalArrangement;
    public final aW1 $itemProvider;
    public final eb.c $itemContent;
    public final CM2 $stateHolder;
    public final o10 $content;
    /**
     * Change flags as received; invoke ORs in 1 before passing them through n0.T.
     */
    public final int $$changedForZone0;
    /**
     * Defaults flags, passed through n0.T as they are.
     */
    public final int $$default;

    /**
     * Fields are assigned in a different order from the parameters, so match them by name, not
     * position, when adding arguments.
     */
    public LayoutLambda(float horizontalSpacing, int changed, int defaults, androidx.compose.ui.Modifier modifier, eb.c itemContent, o10 content, aW1 itemProvider, c42 contentPadding, A42 measurePolicy, K42 horizontalArrangement, s52 layoutState, CM2 stateHolder, rW2 theme, boolean enabled) {
        m32 direction = m32.Vertical;
        this.$modifier = modifier;
        this.$layoutState = layoutState;
        this.$measurePolicy = measurePolicy;
        this.$theme = theme;
        this.$enabled = enabled;
        this.$contentPadding = contentPadding;
        this.$horizontalSpacing = horizontalSpacing;
        this.$horizontalArrangement = horizontalArrangement;
        this.$itemProvider = itemProvider;
        this.$itemContent = itemContent;
        this.$stateHolder = stateHolder;
        this.$content = content;
        this.$$changedForZone0 = changed;
        this.$$default = defaults;
    }

    // Re-invokes the composable with the captured arguments and updated change flags
    @Override
    public final Object invoke(Object obj, Object obj2) {
        m32 direction = m32.Vertical;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit before n0.T; a captured 6 becomes 7.
        int changed = n0.T(this.$$changedForZone0 | 1);
        int defaults = n0.T(this.$$default);
        // Arguments follow the constructor's parameter order, with the composer inserted after the
        // two flag words; keep both in step if ny1.a's signature changes.
        ny1.a(this.$horizontalSpacing, changed, defaults, composer, this.$modifier, this.$itemContent, this.$content, this.$itemProvider, this.$contentPadding, this.$measurePolicy, this.$horizontalArrangement, this.$layoutState, this.$stateHolder, this.$theme, this.$enabled);
        return Unit.INSTANCE;
    }
}
