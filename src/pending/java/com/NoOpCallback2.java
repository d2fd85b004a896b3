/*
 * Shared single instance of a ConfigProvider3 that declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCallback2 implements ConfigProvider3 {

    @NotNull
    public static final NoOpCallback2 instance = new NoOpCallback2();
}
