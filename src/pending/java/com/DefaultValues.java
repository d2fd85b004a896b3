/*
 * Exposes ValueBuilder.DEFAULT as the shared constant DEFAULT_VALUE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultValues {
    /**
     * 기본 {@link ValueBuilder} 인스턴스입니다.
     */
    @NotNull
    public static final ValueBuilder DEFAULT_VALUE = ValueBuilder.DEFAULT;
}
