/*
 * Text-change callback that binds field settings, a load state, a result callback and a keyboard
 * controller. It forwards each new string with them to InputFieldContent.appendIfAllowed and
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler2 implements Function1 {
    public final KeyboardController callbacks;
    public final Function1<String, Unit> onResult;
    public final String params;
    public final LoadState5 state;
    public final int success;

    public TextChangeHandler2(String str, int i, LoadState5 loadState5, Function1<? super String, Unit> function1, KeyboardController keyboardController) {
        this.params = str;
        this.success = i;
        this.state = loadState5;
        this.onResult = (Function1<String, Unit>) function1;
        this.callbacks = keyboardController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // All handling is left to appendIfAllowed; this class only binds the arguments in a fixed
        // order, with the new text last.
        InputFieldContent.appendIfAllowed(this.params, this.success, this.state, this.onResult, this.callbacks, it);
        return Unit.INSTANCE;
    }
}
