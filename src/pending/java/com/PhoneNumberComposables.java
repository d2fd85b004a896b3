/*
 * Holds one static composable lambda wrapper around PhoneNumberTitleLambda, created once when the
 * class initializes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PhoneNumberComposables {

    @NotNull
    public static final ComposableLambdaHolder phoneNumberTitleContent;

    static {
        phoneNumberTitleContent = new ComposableLambdaHolder(false, 1435903912, PhoneNumberTitleLambda.INSTANCE);
    }
}
