package com.dorledor.verification.full.advanced.mvu;

import com.NavigationHolder;
import com.Notifier;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs the notifier held as model with the navigation holder held as effect.
 */
public final class ModelUpdate {
    @NotNull
    public final NavigationHolder effect;
    @NotNull
    public final Notifier model;

    /**
     * The constructor takes the notifier first, then the navigation holder.
     */
    public ModelUpdate(@NotNull Notifier notifier, @NotNull NavigationHolder navigationHolder) {
        this.effect = navigationHolder;
        this.model = notifier;
    }
}
