package com;

import androidx.compose.runtime.a$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusOnceModifier implements ComposableContent2 {
    public final boolean requestFocus;

    public FocusOnceModifier(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
        androidx.compose.ui.d result;
        androidx.compose.ui.d modifier = (androidx.compose.ui.d) modifierArg;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
        ((Number) changed).intValue();
        composer.M(727882593);
        composer.M(1849434622);
        // The FocusHandle is created only when the stored slot equals the empty sentinel, then
        // reused by every later call.
        Object remembered = composer.x();
        a$a_2$a reusableComposeNode1 = androidx.compose.runtime.a.a_2.a;
        if (remembered == reusableComposeNode1) {
            remembered = new FocusHandle();
            composer.q(remembered);
        }
        FocusHandle focusHandle = (FocusHandle) remembered;
        composer.G();
        Unit unit = Unit.a;
        composer.M(-1633490746);

        // The continuation is rebuilt when requestFocus changes or none is stored yet, so a new
        // flag value always gets a fresh effect.
        boolean b = composer.b(this.requestFocus);
        Object effect = composer.x();
        if (b || effect == reusableComposeNode1) {
            effect = new FocusRequestContinuation(this.requestFocus, focusHandle, null);
            composer.q(effect);
        }

        composer.G();
        // The key is the constant Unit, so it never differs between calls.
        EffectHost.launchEffect(composer, unit, (Function2) effect);
        result = androidx.compose.ui.focus.c.a(modifier, focusHandle);
        composer.G();
        return result;
    }
}
