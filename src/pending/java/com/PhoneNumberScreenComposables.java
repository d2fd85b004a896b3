/*
 * Holds a single composable lambda, created once when the class loads, whose body is the phone
 * number title content.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PhoneNumberScreenComposables {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda phoneNumberTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2135488542, false, PhoneNumberTitleContent.INSTANCE);
}
