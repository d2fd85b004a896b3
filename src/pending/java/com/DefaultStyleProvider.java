/*
 * Supplies the default option style for a state handler, and always returns the shared DEFAULT
 * style.
 */
package com;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

public abstract interface DefaultStyleProvider {

    @Serializer
    @NotNull
    default OptionStyle defaultStyle(@NotNull StateHandler state, Composer composer) {
        // The replace group is closed before returning, which keeps the composer's start and end
        // group calls balanced.
        composer.startReplaceGroup(1257603829);
        DefaultOptionStyle style = DefaultOptionStyle.DEFAULT;
        composer.endReplaceGroup();
        return style;
    }
}
