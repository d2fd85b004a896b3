/*
 * Immutable pair holding a Notifier as the model and a NavigationState as the effect.
 */
package com.dorledor.verification.full.advanced.mvu;

import com.NavigationState;
import com.Notifier;

import org.jetbrains.annotations.NotNull;

public final class ModelUpdate {
    @NotNull
    public final NavigationState effect;
    @NotNull
    public final Notifier model;

    /**
     * Arguments come notifier first, navigation second, the reverse of the field order.
     */
    public ModelUpdate(@NotNull Notifier notifier, @NotNull NavigationState navigationHolder) {
        this.effect = navigationHolder;
        this.model = notifier;
    }
}
