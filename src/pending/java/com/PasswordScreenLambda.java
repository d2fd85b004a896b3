/*
 * Adapts a Compose restart callback into a call to PasswordScreens.AuthScaffold with the stored
 * state, content adapter and label.
 */
package com;

import com.dorledor.password.main.PasswordScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordScreenLambda implements Function2 {
    public final PasswordScreens.FunctionCallbackAdapter content;
    public final String label;
    public final ResetPasswordState state;

    public PasswordScreenLambda(ResetPasswordState resetPasswordState, PasswordScreens.FunctionCallbackAdapter functionCallbackAdapter, String str, int i) {
        this.state = resetPasswordState;
        this.content = functionCallbackAdapter;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags passed on are derived from the constant 1, not from the incoming
        // integer.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PasswordScreens.AuthScaffold(this.state, this.content, this.label, composer, changed);
        return Unit.INSTANCE;
    }
}
