/*
 * Holds every argument of one InfoCard call and replays them when Compose invokes it as a
 * two-argument composable lambda with a Composer.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ModuleContentLambda implements Function2 {
    public final Function1 dismiss;
    public final String enterText;
    public final String iconTag;
    public final Function1 onEnterTextChange;
    public final Modifier modifier;
    public final String buttonText;
    public final String text;
    public final boolean isValid;
    public final String iconName;
    /**
     * These boxed Long fields can hold null and are passed to InfoCard as they are.
     */
    public final Long initialDelay;
    public final Long animationDuration;
    public final IntRange repeatCount;

    /**
     * Parameters arrive in InfoCard's argument order, which differs from the field declaration
     * order; invoke passes the fields back in that same argument order.
     */
    public ModuleContentLambda(String enterText, String buttonText, Function1 onEnterTextChange, Modifier modifier, Function1 dismiss, String text, String iconName, boolean isValid, String iconTag, Long initialDelay, Long animationDuration, IntRange repeatCount, int mask) {
        this.enterText = enterText;
        this.buttonText = buttonText;
        this.onEnterTextChange = onEnterTextChange;
        this.modifier = modifier;
        this.dismiss = dismiss;
        this.text = text;
        this.iconName = iconName;
        this.isValid = isValid;
        this.iconTag = iconTag;
        this.initialDelay = initialDelay;
        this.animationDuration = animationDuration;
        this.repeatCount = repeatCount;
    }

    /**
     * The changed value is only cast to Integer, which fails on another type or on null. The flags
     * passed on come from updateChangedFlags on a fixed constant, and Unit is returned as the
     * lambda's result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        InfoCardKt.InfoCard(this.enterText, this.buttonText, this.onEnterTextChange, this.modifier, this.dismiss, this.text, this.iconName, this.isValid, this.iconTag, this.initialDelay, this.animationDuration, this.repeatCount, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
