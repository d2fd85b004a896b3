/*
 * Runs one of two composable calls, chosen by the captured variant, each time it is invoked with a
 * composer and flags. The two captured objects are untyped and are cast to whatever the chosen
 * call needs, so the caller must pair them correctly with the variant. Each branch ignores the
 * incoming flags, passes its own constant through updateChangedFlags, and returns Unit.
 */
package com;

import javax.inject.Provider;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class backs two composable lambdas: variant 0 calls ProviderSection, any other value calls
 * Label.
 */
public final class SwitchLambda2 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The first argument is never stored.
     */
    public SwitchLambda2(int unused, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();

                // Here first must be a Provider and second a Function1, otherwise
                // ClassCastException is thrown; the fixed flag value 1 is passed on every call.
                ProviderSectionKt.ProviderSection(
                        (Provider) first,
                        (Function1) second,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));

                return Unit.INSTANCE;
            }
            default: {
                // For Label, first must be a modifier and second a String, otherwise
                // ClassCastException is thrown.
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                String text = (String) second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();

                // Label takes its flags and composer before the modifier and text, the reverse of
                // the ProviderSection call above.
                LabelKt.Label(
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49),
                        composer,
                        modifier,
                        text);

                return Unit.INSTANCE;
            }
        }
    }
}
