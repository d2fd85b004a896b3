/*
 * Holds the arguments of one MessageText call and replays them whenever the Compose runtime
 * invokes this callback with a composer; the incoming changed argument is only cast to Integer and
 * otherwise ignored, so the changed bits stored at construction are what reach MessageText.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws MessageText with the captured arguments.
 */
public final class PinFieldLambda implements Function2 {
    public final Function0 onClick;
    public final int defaultsMask;

    /**
     * Each argument is stored as given, with no null checks; textStyle lands in the field named
     * state.
     */
    public PinFieldLambda(String tag, Modifier modifier, TextColorStyle textStyle, String label, Function0 onClick, int changed, int defaultsMask) {
        this.changed = changed;
        this.defaultsMask = defaultsMask;
        this.tag = tag;
        this.modifier = modifier;
        this.state = textStyle;
        this.label = label;
        this.onClick = onClick;
    }

    public final int changed;
    public final String tag;
    public final Modifier modifier;
    /**
     * Passed to MessageText as its third argument.
     */
    public final TextColorStyle state;
    public final String label;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).getClass();
        // Adding 1 to the stored changed bits forces the recomposition flag; defaultsMask tells
        // which defaults apply.
        MessageTextComposable.MessageText(this.tag, this.modifier, this.state, this.label, this.onClick, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultsMask);
        // Unit is returned because Function2 must yield an Object and this callback has no result.
        return Unit.INSTANCE;
    }
}
