/*
 * Holds state for a progress display: a fixed enabled flag, an atomic reference to the active
 * cancellable job (initially null), and a Compose snapshot float state for progress that starts at
 * 0.
 */
package com;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class ProgressState {
    public final boolean enabled;
    @NotNull
    public final AtomicReference<Cancellable> activeJob;
    @NotNull
    public final FloatStateHolder progress;

    public ProgressState(boolean enabled) {
        this.enabled = enabled;
        this.activeJob = new AtomicReference<>(null);
        this.progress = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
