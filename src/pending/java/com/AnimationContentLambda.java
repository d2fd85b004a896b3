/*
 * Captures the arguments of one AnimatedText call so Compose can run it later as a two-argument
 * composable lambda.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationContentLambda implements Function2 {
    public final long animationDuration;
    public final Modifier modifier;
    public final long initialDelay;
    public final String text;
    public final String iconName;
    public final String iconTag;

    public AnimationContentLambda(Modifier modifier, String text, long initialDelay, long animationDuration, String iconName, String iconTag, int mask) {
        this.modifier = modifier;
        this.text = text;
        this.initialDelay = initialDelay;
        this.animationDuration = animationDuration;
        this.iconName = iconName;
        this.iconTag = iconTag;
    }

    /**
     * Replays the stored arguments into AnimatedText with the supplied Composer. The changed value
     * is only cast to Integer, which fails on any other type or on null. The flags passed on come
     * from updateChangedFlags on a fixed constant, and Unit is returned as the lambda's result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        AnimatedTextKt.AnimatedText(this.modifier, this.text, this.initialDelay, this.animationDuration, this.iconName, this.iconTag, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
