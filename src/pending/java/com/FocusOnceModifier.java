package com;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composed modifier function: it remembers one FocusHandle for the lifetime of the composition and
 * remembers a focus-request effect that is rebuilt whenever requestFocus changes. It then launches
 * that effect and attaches the handle to the incoming modifier with focusRequester. The replace
 * groups are started and ended in nested pairs, so the calls to the composer must stay balanced.
 */
public final class FocusOnceModifier implements kotlin.jvm.functions.Function3 {
    public final boolean requestFocus;

    public FocusOnceModifier(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
        androidx.compose.ui.Modifier result;
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) modifierArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changed).intValue();
        composer.startReplaceGroup(727882593);
        composer.startReplaceGroup(1849434622);
        Object remembered = composer.rememberedValue();
        Object reusableComposeNode1 = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Composer.Empty marks a slot with no stored value, so the handle is created only on the
        // first composition and reused afterwards.
        if (remembered == reusableComposeNode1) {
            remembered = new FocusHandle();
            composer.updateRememberedValue(remembered);
        }
        FocusHandle focusHandle = (FocusHandle) remembered;
        composer.endReplaceGroup();
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(-1633490746);

        boolean b = composer.changed(this.requestFocus);
        Object effect = composer.rememberedValue();
        // Rebuilt on first composition, or when requestFocus differs from the value the composer
        // recorded last time, so the effect always captures the current flag.
        if (b || effect == reusableComposeNode1) {
            effect = new FocusRequestContinuation(this.requestFocus, focusHandle, null);
            composer.updateRememberedValue(effect);
        }

        composer.endReplaceGroup();
        // The effect is launched with Unit as its key, together with the remembered continuation.
        EffectHost.launchEffect(composer, unit, (Function2) effect);
        result = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusHandle);
        // Closes the outer group opened before the remembered values; it must pair with the first
        // startReplaceGroup.
        composer.endReplaceGroup();
        return result;
    }
}
