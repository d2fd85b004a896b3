/*
 * A two-argument Compose lambda that calls PanelStyles.PanelFrame with its captured click handler,
 * modifier, colors and shape, and with the composer passed as its first argument.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final PanelContent shape;
    public final androidx.compose.ui.Modifier modifier;
    public final PanelColors colors;
    public final Function0<Unit> onClick;
    public final int captured_values;

    public ButtonContentLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, PanelColors colors, PanelContent shape, int captured_values) {
        super(2);
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.captured_values = captured_values;
    }

    @Override
    public final Object invoke(Object composable, Object internal) {
        // The captured flags are ORed with 1 and passed through updateChangedFlags before the
        // call. The second argument is not used.
        PanelStyles.PanelFrame(onClick, modifier, colors, shape, (androidx.compose.runtime.Composer) composable, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(captured_values | 1));
        return Unit.INSTANCE;
    }
}
