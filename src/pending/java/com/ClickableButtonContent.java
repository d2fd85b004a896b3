/*
 * Compose content lambda that draws the market info icon as a clickable element which runs a
 * stored callback. On each call it either skips the group when Compose reports nothing to redo, or
 * remembers an ActionThunk wrapping the callback and uses it as the click action of the modifier
 * passed to the icon's render call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableButtonContent implements Function2 {
    public final FunctionCallback clickHandler;

    public ClickableButtonContent(FunctionCallback onClick) {
        this.clickHandler = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        int int1 = ((Number) arg2).intValue();

        // When the low two bits of the flags equal 2 and the composer allows skipping, the earlier
        // output is kept and nothing is redrawn.
        if((int1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }else {
            VectorIcon info = MarketIcons.getInfo(Defaults2.INSTANCE);

            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed(this.clickHandler);
            Object _box = composer.rememberedValue();
            // The thunk is rebuilt only when the callback changed or nothing was remembered yet,
            // so recompositions reuse the same click function instance.
            if(changed || _box == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ActionThunk thunk = new ActionThunk(4, this.clickHandler);
                _box = thunk;
                composer.updateRememberedValue(_box);
            }
            Function0 function0 = (Function0)_box;
            composer.endReplaceGroup();

            // The remembered function becomes the click action of the modifier that is handed to
            // the icon's render call.
            info.render(com.ComposeJava.clickable(androidx.compose.ui.Modifier.Companion, true, null, function0), 0L, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
