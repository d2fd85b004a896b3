/*
 * Chooses one ImplementationProvider at construction by Android release: DecimalParser(4) on API
 * 28 or higher, and CompatUtils(7) below that. The choice is kept in provider.
 */
package com;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class VersionDependentHelper {
    @NotNull
    public final ImplementationProvider provider;

    public VersionDependentHelper() {
        ImplementationProvider decimalParser;
        if (Build.VERSION.SDK_INT >= 28) {
            decimalParser = new DecimalParser(4);
        } else {
            decimalParser = new CompatUtils(7);
        }
        this.provider = decimalParser;

    }
}
