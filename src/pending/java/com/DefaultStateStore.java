/*
 * Provides one shared StateStore for StoredState values, built with the StoredStateSerializer
 * singleton; the public constructor also accepts any other serializer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultStateStore extends StateStore<StoredState> {
    @NotNull
    public static final DefaultStateStore INSTANCE = new DefaultStateStore(StoredStateSerializer.INSTANCE);

    public DefaultStateStore(final StateSerializer serializableStoreSerializer) {
        super(serializableStoreSerializer);
    }
}
