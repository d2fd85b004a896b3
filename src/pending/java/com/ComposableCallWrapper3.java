/*
 * A Function2 that captures the arguments of an ExpandIndicator call and replays that call when it
 * is invoked with a Composer, passing the stored flags as its last argument.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper3 implements Function2 {
    public final boolean isEnabled;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isVisible;
    public final Function0 onClick;
    public final androidx.compose.runtime.MutableState state;
    public final String text;
    public final int changed;

    /**
     * The parameter order matches the argument order of the ExpandIndicator call, not the order in
     * which the fields are declared.
     */
    public ComposableCallWrapper3(boolean isEnabled, boolean isVisible, boolean isLoading, androidx.compose.runtime.MutableState mutableStateHolder, boolean isError, Function0 function0, String str, int i) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.state = mutableStateHolder;
        this.isError = isError;
        this.onClick = function0;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags with bit 1 set are passed through updateChangedFlags. The
        // result is the final argument of ExpandIndicator.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExpandableFieldKt.ExpandIndicator(this.isEnabled, this.isVisible, this.isLoading, this.state, this.isError, this.onClick, this.text, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
