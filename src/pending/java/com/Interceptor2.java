/*
 * Declares intercept, which takes an InterceptRequest and a KT2 block and returns an Object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Interceptor2 {
    Object intercept(@NotNull InterceptRequest request, @NotNull KT2 block);
}
