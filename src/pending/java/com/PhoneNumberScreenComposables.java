package com;

import org.jetbrains.annotations.NotNull;

public final class PhoneNumberScreenComposables {
    @NotNull
    public static final ComposableLambda phoneNumberTitle = new ComposableLambda(false, 2135488542, PhoneNumberTitleContent.INSTANCE);
}
