/*
 * A Compose restart lambda that holds the nine arguments of an RV.a call. Each time it is invoked
 * with a Composer, it repeats that call and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdater3 implements Function2 {
    public final gk text;
    public final Modifier modifier;
    public final x03 style;
    public final boolean softWrap;
    public final int overflow;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final Function1 onClick;
    /**
     * Change flags from the original call, which each replay adjusts before passing them on.
     */
    public final int changed;

    public ContentUpdater3(gk text, Modifier modifier, x03 style, boolean softWrap, int overflow, int maxLines, Function1 onTextLayout, Function1 onClick, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used and it must be a Composer; the second is ignored.
        Composer composer = (Composer) obj;
        // The low bit is forced on before n0.T transforms the flags, whatever the original call
        // passed.
        int updatedChanged = n0.T(this.changed | 1);
        RV.a(this.text, this.modifier, this.style, this.softWrap, this.overflow, this.maxLines, this.onTextLayout, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
