/*
 * Composable lambda of arity two that renders a layout from the captured header, footer, body,
 * actions, state and overlay parts, and skips the work when Compose allows it.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent extends LambdaBase implements Function2 {
    public final Function2<Composer, Integer, Unit> actions;
    public final Function2<Composer, Integer, Unit> body;
    public final int flags;
    public final ComposableBlock footer;
    public final Function2<Composer, Integer, Unit> header;
    public final Function2<Composer, Integer, Unit> overlay;
    public final StateMeasurePolicy state;

    public ComposableContent(int i, Function2 function2, ComposableBlock composableBlock, Function2 function22, Function2 function23, StateMeasurePolicy stateMeasurePolicy, Function2 function24) {
        super(2);
        this.flags = i;
        this.header = function2;
        this.footer = composableBlock;
        this.body = function22;
        this.actions = function23;
        this.state = stateMeasurePolicy;
        this.overlay = function24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer aVar = (Composer) obj;
        // Skips only when the low two bits of the second argument equal 2 and the composer is
        // skipping; for example, 6 (binary 110) with a skipping composer renders nothing, while 3
        // always renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !aVar.getSkipping()) {
            // The composer is passed along with 0 as the final argument to render.
            ComposableBuilder.render(this.flags, this.header, this.footer, this.body, this.actions, this.state, this.overlay, aVar, 0);
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
