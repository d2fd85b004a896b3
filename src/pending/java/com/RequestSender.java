/*
 * Contract pairing subscribe, which takes an int, a function and a composable lambda, with
 * unsubscribe by that lambda.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface RequestSender {
    void subscribe(int i, @NotNull Function1 function1, @NotNull o10 composableLambda);

    void unsubscribe(@NotNull o10 composableLambda);
}
