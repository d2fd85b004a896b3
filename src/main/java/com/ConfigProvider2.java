/*
 * Supplies an AppConfig through one method whose result is declared non-null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider2 {
    @NotNull
    AppConfig provideConfig();
}
