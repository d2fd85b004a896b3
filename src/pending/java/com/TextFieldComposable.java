/*
 * Replays one ChipBody call with a text, a modifier, a boolean and two three-argument functions
 * captured at construction. The composer arrives with each invoke, and the integer argument is
 * read and discarded.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restart lambda that calls ChipBody again with the captured arguments.
 */
public final class TextFieldComposable implements Function2 {
    public final boolean content;
    public final kotlin.jvm.functions.Function3 item;
    public final int metadata;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function3 state;
    public final String text;

    /**
     * The final int is stored as metadata and serves only as the flags word for ChipBody, never as
     * a regular argument.
     */
    public TextFieldComposable(String str, androidx.compose.ui.Modifier dVar, boolean z, kotlin.jvm.functions.Function3 composableContent2, kotlin.jvm.functions.Function3 composableContent22, int i) {
        this.text = str;
        this.modifier = dVar;
        this.content = z;
        this.item = composableContent2;
        this.state = composableContent22;
        this.metadata = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the captured flags before they are passed on.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.metadata | 1);
        // Arguments go out in the same order they were captured, followed by the composer and the
        // flags.
        ActionChips.ChipBody(this.text, this.modifier, this.content, this.item, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
