/*
 * Holds every argument of one text field composable call so that the call can be re-run later with
 * the same arguments. When invoked with a Composer and an Integer, it passes the stored values
 * unchanged, in the same order, to TextFieldComposable.content, and rebuilds only the first
 * changed-flags word. All fields are final, so each invocation repeats an identical call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captured arguments used to re-run the text field composable on recomposition.
 */
public final class ComposeWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final PositionRepository textStyle;
    public final String contentDescription;
    public final PositionRepository textColorStyle;
    public final Function2 onClickAction;
    public final Boolean enabled;
    public final Function1 onValueChange;
    public final InputColors colors;
    public final String label;
    public final Function0 onDismiss;
    public final kotlin.jvm.functions.Function3 interactionSource;
    /**
     * The first changed-flags word of the captured call; each invoke passes it through
     * updateChangedFlags with its lowest bit set, and the stored value itself never changes.
     */
    public final int flags;
    public final int changedFlags;

    /**
     * Each parameter is stored in the field of the same position, which is the order content
     * expects its arguments in.
     */
    public ComposeWrapper(androidx.compose.ui.Modifier modifier,
                          String str,
                          PositionRepository positionRepository,
                          String str2,
                          PositionRepository positionRepository2,
                          Function2 function2,
                          Boolean bool,
                          Function1 function1,
                          InputColors colors,
                          String str3,
                          Function0 function0,
                          kotlin.jvm.functions.Function3 composableContent2,
                          int i,
                          int i2) {
        this.modifier = modifier;
        this.text = str;
        this.textStyle = positionRepository;
        this.contentDescription = str2;
        this.textColorStyle = positionRepository2;
        this.onClickAction = function2;
        this.enabled = bool;
        this.onValueChange = function1;
        this.colors = colors;
        this.label = str3;
        this.onDismiss = function0;
        this.interactionSource = composableContent2;
        this.flags = i;
        this.changedFlags = i2;
    }

    /**
     * The second argument is only type-checked: a non-Integer fails the cast, and a null fails on
     * getClass(). Its value is never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Setting bit 1 of the flags before passing them through updateChangedFlags forces this
        // restart to recompose instead of skipping. The second changed-flags word is passed
        // through unchanged.
        TextFieldComposable.content(this.modifier, this.text, this.textStyle, this.contentDescription, this.textColorStyle, this.onClickAction, this.enabled, this.onValueChange, this.colors, this.label, this.onDismiss, this.interactionSource, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
        // Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
