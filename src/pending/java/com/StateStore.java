/*
 * Keeps a key/value map seeded from the constructor's map, plus per-key state holders that
 * putValue keeps in step. putValue writes the plain map first, then pushes the same value into the
 * matching entries of stateByKey and mutableStateByKey, either of which may be absent.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class StateStore
{
    @NotNull
    public final LinkedHashMap values;
    @NotNull
    public final LinkedHashMap saved;
    @NotNull
    public final LinkedHashMap stateByKey;
    @NotNull
    public final LinkedHashMap mutableStateByKey;
    @NotNull
    public final StateStoreProvider handle;
    
    public StateStore(@NotNull final Map<String, ? extends Object> map) {
        // The input map is copied into a new LinkedHashMap, keeping its order; later changes to
        // the caller's map do not reach values.
        this.values = new LinkedHashMap<>(map);
        this.saved = new LinkedHashMap<>();
        this.stateByKey = new LinkedHashMap<>();
        this.mutableStateByKey = new LinkedHashMap<>();
        // handle is built last, after every map above exists.
        this.handle = new StateStoreProvider(this);
    }
    
    public final <T> void putValue(@NotNull final String key, final T value) {
        this.values.put(key, value);
        final MutableStateFlow2 state = (MutableStateFlow2)this.stateByKey.get(key);
        // A key with no registered holder is only stored in values; each existing holder receives
        // the new value.
        if (state != null) {
            state.setValue(value);
        }
        final MutableStateFlow2 mutableState = (MutableStateFlow2)this.mutableStateByKey.get(key);
        if (mutableState != null) {
            mutableState.setValue(value);
        }
    }
}
