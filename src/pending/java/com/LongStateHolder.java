package com;

import org.jetbrains.annotations.NotNull;

public final class LongStateHolder implements Marker6 {

    @NotNull
    public final MutableStateHolder<PackedValue> state = androidx.compose.runtime.l.f(new PackedValue(0L));
}
